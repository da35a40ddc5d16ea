/*
 * Shop task callback that, on success, copies the activity's edited notice into its shop object,
 * caches the shop under the uin-based key, and shows a success message whose dismissal finishes
 * the activity.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopTask;

class ShopNoticeSaveCallback extends ShopTask {
    final ShopNoticeActivity activity;

    ShopNoticeSaveCallback(ShopNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTypeChanged(int newId) {
        activity.shop.setNotice(activity.notice);
        activity.shop.saveToSDB("Shop" + AppPrefs.getUin());
        activity.showMessage("修改成功", new ShopNoticeDismissListener(this));
    }
}
