package com.jalvadex.wxd.ui.common.itemaction;

import android.view.View;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.ui.common.ShareHelper;

class ShopShareClickListener implements View.OnClickListener{
		final ItemActionPanel panel;
		ShopShareClickListener(ItemActionPanel panel){
			this.panel = panel;
		}
		@Override
		public void onClick(View v) {
			// Shop is read from storage keyed by "Shop" plus the uin. The logo goes as the image
			// and shopurl as desc.
			Shop shop = (Shop) Shop.getFromSDB("Shop" + AppPrefs.getUin());
			if (shop == null) {
				return;
			}
			ShareHelper.shareText(panel.activity, shop.getShopname(),
					AppPrefs.getShareShopDesc(),
					shop.getLogourl(), shop.getShopurl());
		}
	}
