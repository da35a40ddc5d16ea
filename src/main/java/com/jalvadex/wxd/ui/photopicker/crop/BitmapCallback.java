package com.jalvadex.wxd.ui.photopicker.crop;

import android.graphics.Bitmap;

/**
 * Receives a bitmap the view no longer shows, so it can be recycled.
 */
public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
