package com.jalvadex.wxd.base.task.item;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Forwards load results to the task. Every method except onLoadingStarted reports, passing null
 * when no bitmap is given, so each result counts toward the total.
 */
class ShareImageLoadListener implements ImageLoadingListener {
    final ShareImageTask task;

    ShareImageLoadListener(ShareImageTask task) {
        this.task = task;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        task.saveShareImage(imageUri, loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        task.saveShareImage(imageUri, null);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        task.saveShareImage(imageUri, null);
    }
}
