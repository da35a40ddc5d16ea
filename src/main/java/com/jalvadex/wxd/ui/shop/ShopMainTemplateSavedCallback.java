/*
 * Stores the received shop template under "ShopTemplate" plus the user's uin, then redraws the
 * activity so views can read the saved template.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopTemplateCallback;
import com.jalvadex.wxd.base.task.shop.model.ShopTemplate;

class ShopMainTemplateSavedCallback extends ShopTemplateCallback {

	final ShopMainActivity activity;

	ShopMainTemplateSavedCallback(ShopMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTemplate(ShopTemplate template) {
		template.saveToSDB("ShopTemplate" + AppPrefs.getUin());
		activity.refreshViews();
	}
}
