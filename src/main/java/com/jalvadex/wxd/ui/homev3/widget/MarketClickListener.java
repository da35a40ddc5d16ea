/*
 * Opens the page at /static/cps/my_market.html, under the base URL read from the config_market_url
 * string resource, through UrlJumper when clicked.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.view.View;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;

class MarketClickListener implements View.OnClickListener {
	final ShopHeaderView owner;

	MarketClickListener(ShopHeaderView shopHeaderView) {
		owner = shopHeaderView;
	}

	@Override
	public void onClick(View v) {
		UrlJumper.open(owner.activity,
				owner.activity.getString(R.string.config_market_url) + "/static/cps/my_market.html", true);
	}
}
