package com.jalvadex.wxd.ui.homev3.widget;

import android.view.View;

import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.common.itemaction.ItemState;
import com.jalvadex.wxd.ui.common.itemaction.ItemStatus;

/**
 * Opens the shop's long URL, titled with the shop name. Attached in bindViews only while shop is
 * non-null.
 */
class ShopWebClickListener implements View.OnClickListener {
	final ShopHeaderView owner;

	ShopWebClickListener(ShopHeaderView shopHeaderView) {
		owner = shopHeaderView;
	}

	@Override
	public void onClick(View v) {
		WebTopZActivity.startWithShareConfig(owner.activity, owner.shop.getShopname(),
				owner.shop.getShoplongurl(), false, true, null,
				new ItemState(ItemStatus.shop_startActivity, null, false));
	}
}
