/*
 * Receives the QQ SDK's share callbacks for one QQShareActivity. Each callback reports success or
 * failure through ShareHelper.notifyResult and then finishes that activity.
 */
package com.jalvadex.wxd.ui.common.share.logic;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.ui.common.ShareHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * qq分享用到的监听器类
 */
class QQShareListener implements IUiListener {
    final QQShareActivity activity;

    QQShareListener(QQShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        D.i("onCancel");
        // A cancel is reported as a failed share with a fixed message.
        ShareHelper.notifyResult(false,"分享失败");
        activity.finish();
    }

    @Override
    public void onComplete(Object response) {
        D.i("onComplete");
        ShareHelper.notifyResult(true,"");
        activity.finish();
    }

    @Override
    public void onError(UiError uiError) {
        D.i("onError:" + uiError.errorCode + "       " + uiError.errorMessage + "       " + uiError.errorDetail);
        // Only the error message reaches the caller; the code and detail go to the log alone.
        ShareHelper.notifyResult(false,uiError.errorMessage);
        activity.finish();
    }

}
