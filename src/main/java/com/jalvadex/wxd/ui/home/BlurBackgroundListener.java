/*
 * Image-loader callback that blurs a finished download and uses it as a background. On completion
 * it blurs the bitmap with radius 40 and installs it on the fragment's index_blur_RelativeLayout,
 * which it reaches through the owning ShopLoadCallback. Start, failure and cancel events do
 * nothing.
 */
package com.jalvadex.wxd.ui.home;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalvadex.wxd.ui.home.blur.BlurUtils;

class BlurBackgroundListener implements ImageLoadingListener {
    final ShopLoadCallback owner;

    BlurBackgroundListener(ShopLoadCallback owner) {
        this.owner = owner;
    }

    @Override // ImageLoadingListener
    public void onLoadingStarted(String str, View view) {
    }

    @Override // ImageLoadingListener
    public void onLoadingFailed(String str, View view, FailReason failReason) {
    }

    @Override // ImageLoadingListener
    public void onLoadingComplete(String str, View view, Bitmap bitmap) {
        // A null bitmap or an API level below 11 leaves the background as it was. BlurUtils.blur
        // works on a copy, so the loader's own bitmap is not modified.
        if (bitmap != null && Build.VERSION.SDK_INT >= 11) {
            this.owner.fragment.index_blur_RelativeLayout.setBackgroundDrawable(new BitmapDrawable(BlurUtils.blur(this.owner.fragment.activity, bitmap, 40)));
        }
    }

    @Override // ImageLoadingListener
    public void onLoadingCancelled(String str, View view) {
    }
}
