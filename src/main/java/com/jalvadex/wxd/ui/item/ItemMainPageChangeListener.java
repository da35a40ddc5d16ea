/*
 * Reloads a shelf page in the fragment's pager adapter whenever that page becomes selected; scroll
 * events are ignored.
 */
package com.jalvadex.wxd.ui.item;

import android.support.v4.view.ViewPager;

class ItemMainPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final ItemMainFragment fragment;

	ItemMainPageChangeListener(ItemMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int index) {
		// index is the newly selected page position in pagerAdapter.
		fragment.pagerAdapter.reloadPage(index);
	}

	@Override
	public void onPageScrollStateChanged(int index) {
	}

	@Override
	public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {

	}

}
