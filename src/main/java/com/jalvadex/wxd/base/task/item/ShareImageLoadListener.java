package com.jalvadex.wxd.base.task.item;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Forwards load results to the task. Every method except the two-argument a reports, passing null
 * when no bitmap is given, so each result counts toward the total.
 */
class ShareImageLoadListener implements com.a.a.b.f.a {
    final ShareImageTask task;

    ShareImageLoadListener(ShareImageTask task) {
        this.task = task;
    }

    @Override
    public void a(String imageUri, View view) {
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        task.saveShareImage(imageUri, loadedImage);
    }

    @Override
    public void a(String imageUri, View view, com.a.a.b.a.b failReason) {
        task.saveShareImage(imageUri, null);
    }

    @Override
    public void b(String imageUri, View view) {
        task.saveShareImage(imageUri, null);
    }
}
