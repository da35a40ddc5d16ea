/*
 * Receives the shop logo load that ShopLoadCallback starts and puts the result on the fragment's
 * logo ImageView, reaching the fragment through the callback it holds. Start and cancel events are
 * ignored.
 */
package com.jalvadex.wxd.ui.home;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.tip.BitmapUtils;

class LogoImageListener implements ImageLoadingListener {
    final ShopLoadCallback callback;

    LogoImageListener(ShopLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
        // corner radius of half the width gives a round logo
        Bitmap roundBitmap = BitmapUtils.toRoundCorner(loadedImage, loadedImage.getWidth() / 2);
        // For a logo 200 pixels wide the radius is 100, and setImageBitmap shows the rounded copy
        // on the view.
        callback.fragment.index_shop_logo_imageView.setImageBitmap(roundBitmap);
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        // On failure the default drawable is set as the background rather than the image, so any
        // image already on the view is still drawn over it.
        callback.fragment.index_shop_logo_imageView.setBackgroundResource(R.drawable.index_shop_logo_img);
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
