/*
 * Runs once the item share words have been modified. It first stores the item text now in the
 * activity's field, not the sharedwords argument, in AppPrefs. It then reads the cached Shop under
 * "Shop" plus the uin and sends that shop's name with the captured shop text through
 * SetShopShareTxtTask, with ShareShopTask as the listener. This way the item words are written
 * before the shop words.
 */
package com.jalvadex.wxd.ui.settings;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.share.ModifySharedWordsListener;
import com.jalvadex.wxd.base.task.share.SetShopShareTxtTask;
import com.jalvadex.wxd.base.task.shop.model.Shop;

class ShareItemCallback extends ModifySharedWordsListener {
  final ShareSettingActivity activity;
  final String shopText;

  ShareItemCallback(
      ShareSettingActivity activity, String shopText)
  {
    this.activity = activity;
    this.shopText = shopText;
  }

  @Override
  public void onModified(String sharedwords) {
    AppPrefs.setShareItemDesc(
        activity.share_setting_item.getText()
        .toString());
    Shop shop = (Shop) Shop.getFromSDB("Shop"
        + AppPrefs.getUin());
    new SetShopShareTxtTask(mContext,
        shop.getShopname(), shopText, true)
        .executeWithListener(new ShareShopTask(this));
  }
}
