/*
 * Shop-update callback for the sign activity. On success it writes the uploaded sign id into the
 * shop's signs, caches the shop under the uin-based key, and shows a message whose dismissal
 * returns RESULT_OK. On error it offers a dialog to run submitSign again.
 */
package com.jalvadex.wxd.ui.shop;

import android.text.TextUtils;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopTask;

class ShopSignUploadCallback extends ShopTask {

    final ShopSignActivity activity;

    ShopSignUploadCallback(ShopSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTypeChanged(int newId) {
        // An empty signPath keeps the shop's existing signs, but the shop is still cached and
        // success is still shown.
        if (!TextUtils.isEmpty(activity.signPath)) {
            activity.shop.setSigns(activity.signPath);
        }
        activity.shop.saveToSDB("Shop" + AppPrefs.getUin());
        activity.showMessage("上传店铺招牌成功",
                new ShopSignUploadDismissListener(this));
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // The retry dialog's OK calls submitSign again rather than repeating the image upload.
        super.onError(errCode, errMsg);
        new SimpleDialogBuilder(mContext).setMessage("店铺招牌上传失败，是否重新上传？")
                .setTitle("温馨提示").setNegativeText("取消").setPositiveText("重新上传")
                .showWithOkCallback(new ShopSignUploadRetryOkListener(this))
                .show();
    }

}
