/*
 * Smoothly moves the fragment's ViewPager to tabIndex, read when the runnable runs rather than
 * when it is built.
 */
package com.jalvadex.wxd.ui.deal;

class DealMainPageRunnable implements Runnable {
	final DealMainFragment fragment;

	DealMainPageRunnable(DealMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.deal_main_view_pager.setCurrentItem(fragment.tabIndex, true);
	}
}
