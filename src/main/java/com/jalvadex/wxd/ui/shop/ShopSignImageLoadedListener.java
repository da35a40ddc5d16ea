/*
 * Image-loader listener bound to one thumbnail index. When that image finishes loading, it marks
 * the matching slot in the sign activity's checkedFlags, which lets the thumbnail open in the
 * viewer.
 */
package com.jalvadex.wxd.ui.shop;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ShopSignImageLoadedListener implements ImageLoadingListener {

    final ShopSignActivity activity;
    final int index;

    ShopSignImageLoadedListener(ShopSignActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
        // index must lie within checkedFlags; failed or cancelled loads leave the flag false, so
        // the thumbnail stays unclickable.
        activity.checkedFlags[index] = true;
    }

    @Override
    public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
    }

    @Override
    public void onLoadingStarted(String arg0, View arg1) {
    }

    @Override
    public void onLoadingCancelled(String arg0, View arg1) {
    }

}
