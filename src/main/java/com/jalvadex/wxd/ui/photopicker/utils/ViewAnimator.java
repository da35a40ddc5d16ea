/*
 * Reads an animation resource into an Animation and plays it on views.
 */
package com.jalvadex.wxd.ui.photopicker.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads an animation resource and plays it on a view.
 */
public class ViewAnimator {

    private final Context context;
    private final int animRes;
    private Animation animation;

    public ViewAnimator(Context context, int animRes) {
        this.context = context;
        this.animRes = animRes;
    }

    /**
     * Each call reads a new Animation. startOn plays the one from the latest call, so load must
     * come before startOn.
     */
    public ViewAnimator load() {
        animation = AnimationUtils.loadAnimation(context, animRes);
        return this;
    }

    public void startOn(View view) {
        view.startAnimation(animation);
    }
}
