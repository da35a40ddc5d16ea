/*
 * Opens the app's home tab through UrlJumper when the empty-list button of a deal tab is tapped.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import android.view.View;

import com.jalvadex.wxd.ui.common.jump.UrlJumper;

class JumpHomeClickListener implements View.OnClickListener {

	final DealPagerAdapter dealPagerAdapter;

	JumpHomeClickListener(DealPagerAdapter dealPagerAdapter) {
		this.dealPagerAdapter = dealPagerAdapter;
	}

	@Override
	public void onClick(View v) {
		UrlJumper.open(dealPagerAdapter.activity, "wxd://jump/home/tab1");
	}

}
