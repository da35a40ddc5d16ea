/*
 * Image-loader listener for one viewer page that sets loadedFlags[index] when that page's bitmap
 * finishes loading. ShopSignViewSaveRunnable checks this flag before it takes a bitmap from the
 * page.
 */
package com.jalvadex.wxd.ui.shop;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ShopSignViewImageLoadedListener implements ImageLoadingListener {

    final ShopSignViewActivity activity;
    final int index;

    ShopSignViewImageLoadedListener(ShopSignViewActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
        // Failed or cancelled loads leave the flag false, so saving that page is skipped.
        activity.loadedFlags[index] = true;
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
