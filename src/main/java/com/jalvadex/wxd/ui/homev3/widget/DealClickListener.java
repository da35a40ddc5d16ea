/*
 * Opens DealMainActivity from the owner header's activity when clicked, passing the integer extra
 * "tab" set to 2.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.content.Intent;
import android.view.View;

import com.jalvadex.wxd.ui.deal.DealMainActivity;

class DealClickListener implements View.OnClickListener {
	final ShopHeaderView owner;

	DealClickListener(ShopHeaderView shopHeaderView) {
		owner = shopHeaderView;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, DealMainActivity.class);
		intent.putExtra("tab", 2);
		owner.activity.startActivity(intent);
	}
}
