/*
 * Carries one row's ViewHolder into the image loader's callbacks, so the finished icon bitmap
 * lands on that holder's icon view.
 */
package com.jalvadex.wxd.ui.msgcenter.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Only onLoadingComplete, which receives the loaded bitmap, acts; the other callbacks are empty.
 */
class ImageLoadListener implements ImageLoadingListener {
    final MsgListAdapter adapter;
    final ViewHolder holder;

    ImageLoadListener(MsgListAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // holder.iconView is the same view passed to displayImage in getView, so the loaded icon
        // shows in that row.
        holder.iconView.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
