/*
 * Opens the menu's jump target through UrlJumper when its logo page is tapped; the URL is the
 * menu's jump type string, passed in by MenuPagerAdapter.
 */
package com.jalvadex.wxd.ui.homev2.widget.banner;

import android.app.Activity;
import android.view.View;

import com.jalvadex.wxd.ui.common.jump.UrlJumper;

class JumpClickListener implements View.OnClickListener {
	final DynamicMenuBanner owner;
	final MenuPagerAdapter adapter;
	final Activity activity;
	final String jumpUrl;

	JumpClickListener(MenuPagerAdapter adapter, DynamicMenuBanner owner, Activity activity, String jumpUrl) {
		this.adapter = adapter;
		this.owner = owner;
		this.activity = activity;
		this.jumpUrl = jumpUrl;
	}

	@Override
	public void onClick(View v) {
		UrlJumper.open(activity, jumpUrl, true);
	}
}
