/*
 * Dialog OK callback that retries the shop update by calling the viewer activity's submit again.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.base.ui.dialog.OkCallback;

class ShopSignViewRetryListener implements OkCallback {
    final ShopSignViewUploadCallback parent;

    ShopSignViewRetryListener(ShopSignViewUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void ok() {
        parent.activity.submit();
    }
}
