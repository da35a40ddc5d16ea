/*
 * Delayed job that takes the bitmap shown on the pager's current page, saves it to a file through
 * the activity, and passes that file to the activity's upload.
 */
package com.jalvadex.wxd.ui.shop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

class ShopSignViewSaveRunnable implements Runnable {

    final ShopSignViewActivity activity;

    ShopSignViewSaveRunnable(ShopSignViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only pages whose image finished loading are saved; otherwise the run does nothing.
        if (activity.loadedFlags[activity.image_paper.getCurrentItem()]) {
            // Each page view is expected to be an ImageView holding a BitmapDrawable; any other
            // drawable fails the cast.
            Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.imageViews
                    .get(activity.image_paper.getCurrentItem())).getDrawable())
                    .getBitmap();
            Uri fileUri = activity.saveBitmap(bitmap);
            // A null Uri from saveBitmap ends the run without uploading.
            if (fileUri == null) {
                return;
            }
            File file = new File(fileUri.getPath());
            activity.upload(file);
        }
    }

}
