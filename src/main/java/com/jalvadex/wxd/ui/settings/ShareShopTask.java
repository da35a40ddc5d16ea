/*
 * Once the shop share text has been set, stores the current text of the activity's
 * share_setting_shop field as the share shop description, then finishes that activity.
 */
package com.jalvadex.wxd.ui.settings;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.share.SetShopShareTxtListener;

class ShareShopTask extends SetShopShareTxtListener {

	final ShareItemCallback owner;

	ShareShopTask(final ShareItemCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onSet(String txt) {
		AppPrefs.setShareShopDesc(owner.activity.share_setting_shop.getText().toString());
		owner.activity.finish();
	}
}
