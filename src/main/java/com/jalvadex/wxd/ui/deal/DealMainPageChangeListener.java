/*
 * Relays each ViewPager page selection to DealMainFragment's tabAdapter.onTabSelected with the
 * selected index; the callbacks for scroll position and scroll state do nothing.
 */
package com.jalvadex.wxd.ui.deal;

import android.support.v4.view.ViewPager;

class DealMainPageChangeListener implements ViewPager.OnPageChangeListener {
	final DealMainFragment fragment;

	DealMainPageChangeListener(DealMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int pos) {
		fragment.tabAdapter.onTabSelected(pos);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
}
