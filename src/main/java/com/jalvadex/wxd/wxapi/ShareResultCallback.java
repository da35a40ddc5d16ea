/*
 * Handles the outcome of the payment page's share sheet. On success it runs a share-registration
 * task with the page's activity, and that task's completion shows a toast; share errors are
 * ignored.
 */
package com.jalvadex.wxd.wxapi;

import com.jalvadex.wxd.base.task.other.RegisterShareTask;
import com.jalvadex.wxd.ui.common.share.ShareCallback;
import com.jalvadex.wxd.ui.common.share.model.SharePlatform;

class ShareResultCallback extends ShareCallback {

    final WXPayEntryActivityDeprecated activity;

    ShareResultCallback(WXPayEntryActivityDeprecated activity) {
        this.activity = activity;
    }

    @Override
    public void ok(SharePlatform platform) {
        new RegisterShareTask(activity.activity).execute(new ShareRegisterCallback(this));
    }

    @Override
    public void err(SharePlatform platform, String errMsg) {
    }

}
