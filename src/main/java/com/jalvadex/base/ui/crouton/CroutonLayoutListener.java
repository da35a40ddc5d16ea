/*
 * Runs once, after a crouton view's first layout pass. It unregisters itself, starts the entry
 * animation, announces the crouton's text for accessibility and schedules the removal message on
 * CroutonManager unless the configured duration is -1.
 */
package com.jalvadex.base.ui.crouton;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;

/**
 * 内部作为布局改变，和进行进入动画的开启。
 *
 */

class CroutonLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View view;
    final Crouton crouton;
    final CroutonManager manager;

    CroutonLayoutListener(CroutonManager manager, View view, Crouton crouton) {
        this.manager = manager;
        this.view = view;
        this.crouton = crouton;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        // Removing itself first means later layout passes do not restart the animation; before
        // Jelly Bean only the older method name exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        Animation inAnim = crouton.getInAnimation();

        // With no entry animation nothing else happens: no announcement and no scheduled removal.
        if (null != inAnim) {
            view.startAnimation(inAnim);
            // The removal delay adds the entry animation to the duration: 3000 ms with a 400 ms
            // entry animation gives removal 3400 ms after layout.
            CroutonManager.announce(crouton.getActivity(), crouton.getText());

            // -1 表示一直显示，不自动移除
            if (-1 != crouton.getConfiguration().durationInMilliseconds) {
                // 移除crouton
                manager.sendEventDelayed(crouton, -1040155167,
                        crouton.getConfiguration().durationInMilliseconds + crouton.getInAnimation().getDuration());
            }
        }
    }
}
