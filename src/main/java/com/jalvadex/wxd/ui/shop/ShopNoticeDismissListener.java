/*
 * Toast-dismiss callback that finishes the notice activity held by its parent save callback once
 * the message goes away.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.base.ui.toast.ToastDismissCallback;

final class ShopNoticeDismissListener implements ToastDismissCallback {
    final ShopNoticeSaveCallback parent;

    ShopNoticeDismissListener(ShopNoticeSaveCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss() {
        parent.activity.finish();
    }
}
