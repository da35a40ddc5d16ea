/*
 * Dialog OK callback that retries the shop update by calling the sign activity's submitSign again.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.base.ui.dialog.OkCallback;

class ShopSignUploadRetryOkListener implements OkCallback {
    final ShopSignUploadCallback parent;

    ShopSignUploadRetryOkListener(ShopSignUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void ok() {
        parent.activity.submitSign();
    }
}
