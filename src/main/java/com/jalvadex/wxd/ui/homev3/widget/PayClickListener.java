package com.jalvadex.wxd.ui.homev3.widget;

import android.view.View;

import com.jalvadex.wxd.ui.common.jump.UrlJumper;

/**
 * Routes through UrlJumper by app URL, so the destination depends on that string alone.
 */
class PayClickListener implements View.OnClickListener {
	final ShopHeaderView owner;

	PayClickListener(ShopHeaderView shopHeaderView) {
		owner = shopHeaderView;
	}

	@Override
	public void onClick(View v) {
		UrlJumper.open(owner.activity, "wxd://jump/main/pay");
	}
}
