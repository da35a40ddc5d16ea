/*
 * Toast-dismiss callback that reports RESULT_OK and finishes the sign activity; the result is set
 * before finish so the caller receives it.
 */
package com.jalvadex.wxd.ui.shop;

import android.app.Activity;

import com.jalvadex.base.ui.toast.ToastDismissCallback;

class ShopSignUploadDismissListener implements ToastDismissCallback {
    final ShopSignUploadCallback parent;

    ShopSignUploadDismissListener(ShopSignUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss() {
        parent.activity.setResult(Activity.RESULT_OK);
        parent.activity.finish();
    }
}
