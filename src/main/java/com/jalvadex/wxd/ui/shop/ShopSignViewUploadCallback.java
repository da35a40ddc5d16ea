/*
 * Shop-update callback for the viewer. On success it writes signText into the shop's signs when
 * present, caches the shop under the uin-based key, and shows a message whose dismissal returns
 * RESULT_OK. On error a dialog offers to call submit again.
 */
package com.jalvadex.wxd.ui.shop;

import android.text.TextUtils;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopTask;

class ShopSignViewUploadCallback extends ShopTask {

    final ShopSignViewActivity activity;

    ShopSignViewUploadCallback(ShopSignViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTypeChanged(int newId) {
        // An empty signText keeps the existing signs, but the shop is still saved and success is
        // reported.
        if (!TextUtils.isEmpty(activity.signText)) {
            activity.shop.setSigns(activity.signText);
        }
        activity.shop.saveToSDB("Shop" + AppPrefs.getUin());
        activity.showMessage("上传店铺招牌成功",
                new ShopSignViewDismissListener(this));
    }

    @Override
    public void onError(int errCode, String errMsg) {
        new SimpleDialogBuilder(mContext).setMessage("店铺招牌上传失败，是否重新上传？")
                .setTitle("温馨提示").setNegativeText("取消").setPositiveText("重新上传")
                .showWithOkCallback(new ShopSignViewRetryListener(this))
                .show();
    }

}
