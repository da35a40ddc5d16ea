/*
 * Once a share has been registered, shows a short success toast through the activity held by the
 * wrapping share callback.
 */
package com.jalvadex.wxd.wxapi;

import com.jalvadex.wxd.base.task.other.RegisterShareCallback;

class ShareRegisterCallback extends RegisterShareCallback {

    final ShareResultCallback shareCallback;

    ShareRegisterCallback(ShareResultCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    public void onRegistered() {
        shareCallback.activity.showToast("成功");
    }
}
