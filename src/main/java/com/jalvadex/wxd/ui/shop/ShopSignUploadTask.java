/*
 * Image-upload callback for the sign activity. A successful upload stores its resource id in
 * signPath and then calls submitSign. A failure shows a dialog whose OK retries the upload of the
 * held photo file.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.wxd.base.task.shop.ShopImageTask;

class ShopSignUploadTask extends ShopImageTask {

    final ShopSignActivity activity;

    ShopSignUploadTask(ShopSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageUploaded(String resourceId) {
        // signPath is assigned before submitSign so the new id is already in place when submission
        // runs.
        activity.signPath = resourceId;
        activity.submitSign();
    }

    @Override
    public void onError(int errCode, String errMsg) {
        new SimpleDialogBuilder(mContext).setMessage("店铺招牌上传失败，是否重新上传？")
                .setTitle("温馨提示").setNegativeText("取消").setPositiveText("重新上传")
                .showWithOkCallback(new ShopSignUploadRetryListener(this))
                .show();
    }

}
