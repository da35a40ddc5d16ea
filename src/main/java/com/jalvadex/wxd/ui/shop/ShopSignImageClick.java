/*
 * Click listener for one sign thumbnail; once that thumbnail's image has loaded, a click opens the
 * full-screen viewer over all photo paths, starting at this index.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

class ShopSignImageClick implements OnClickListener {

    final ShopSignActivity activity;
    final int index;

    ShopSignImageClick(ShopSignActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // checkedFlags[index] is set by ShopSignImageLoadedListener for the same index, so clicks
        // before loading finishes do nothing.
        if (activity.checkedFlags[index]) {
            String[] images = new String[activity.photoPaths.size()];
            for (int i = 0; i < activity.photoPaths.size(); i++) {
                images[i] = activity.photoPaths.get(i);
            }

            ShopSignViewActivity.startForResult(activity.activity, images, index,
                    activity.requestCode);
        }
    }
}
