/*
 * Dialog OK callback that retries the image upload with the activity's photoFile; if no file is
 * held, pressing OK does nothing.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.base.ui.dialog.OkCallback;

class ShopSignUploadRetryListener implements OkCallback {
    final ShopSignUploadTask parent;

    ShopSignUploadRetryListener(ShopSignUploadTask parent) {
        this.parent = parent;
    }

    @Override
    public void ok() {
        if (parent.activity.photoFile != null) {
            parent.activity.uploadPhoto(parent.activity.photoFile);
        }
    }
}
