/*
 * Dialog OK callback that retries by simulating a click on the viewer's tv_submit view, repeating
 * whatever that click normally starts.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.base.ui.dialog.OkCallback;

class ShopSignViewRetryOkListener implements OkCallback {
    final ShopSignViewUploadTask parent;

    ShopSignViewRetryOkListener(ShopSignViewUploadTask parent) {
        this.parent = parent;
    }

    @Override
    public void ok() {
        parent.activity.tv_submit.performClick();
    }
}
