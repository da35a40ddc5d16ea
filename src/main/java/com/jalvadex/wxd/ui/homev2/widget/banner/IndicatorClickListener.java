/*
 * Moves the banner's pager to the tapped indicator's page, finding the index on each click so it
 * stays right after failed logos remove earlier buttons.
 */
package com.jalvadex.wxd.ui.homev2.widget.banner;

import android.view.View;
import android.widget.ImageButton;

class IndicatorClickListener implements View.OnClickListener{
	final DynamicMenuBanner owner;
	final MenuPagerAdapter adapter;
	final ImageButton button;

	IndicatorClickListener(MenuPagerAdapter adapter, DynamicMenuBanner owner, ImageButton button) {
		this.adapter = adapter;
		this.owner = owner;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		int indexOf = this.adapter.indicatorButtons.indexOf(this.button);
		this.adapter.owner.viewPager.setCurrentItem(indexOf);
	}
}
