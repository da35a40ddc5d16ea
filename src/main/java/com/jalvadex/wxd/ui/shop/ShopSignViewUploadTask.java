/*
 * Image-upload callback for the viewer. The returned resource id is stored in signText before
 * submit is called. A failure shows a dialog whose retry clicks tv_submit again.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.wxd.base.task.shop.ShopImageTask;

class ShopSignViewUploadTask extends ShopImageTask {

    final ShopSignViewActivity activity;

    ShopSignViewUploadTask(ShopSignViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageUploaded(String resourceId) {
        // signText is assigned before submit so the id is already in place when submit runs.
        activity.signText = resourceId;
        activity.submit();
    }

    @Override
    public void onError(int errCode, String errMsg) {
        new SimpleDialogBuilder(mContext).setMessage("店铺招牌上传失败，是否重新上传？")
                .setTitle("温馨提示").setNegativeText("取消").setPositiveText("重新上传")
                .showWithOkCallback(new ShopSignViewRetryOkListener(this))
                .show();
    }

}
