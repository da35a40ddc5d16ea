/*
 * Moves the home pager to the page that belongs to the checked tab button. The button ids map to
 * pages 0 to 3, in the same order the adapter pages the activity's fragments.
 */
package com.jalvadex.wxd.ui.homev3;

import android.widget.RadioGroup;

import com.jalvadex.wxd.R;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final HomeTabPagerAdapter pagerAdapter;
	final HomeV3ActivityBase activity;

	TabCheckedListener(HomeTabPagerAdapter pagerAdapter, HomeV3ActivityBase activity) {
		this.pagerAdapter = pagerAdapter;
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int pos) {
		// pos is the view id of the checked button, not an index; an id that is not one of the
		// four tab buttons moves nothing.
		switch (pos) {
		case R.id.home_tab_index_button:
			// The adapter's onPageSelected then checks the matching button and notifies the
			// activity, keeping tab and page in step.
			pagerAdapter.activity.home_view_pager.setCurrentItem(0);
			break;

		case R.id.home_tab_market_button:
			pagerAdapter.activity.home_view_pager.setCurrentItem(1);
			break;

		case R.id.home_tab_discovery_button:
			pagerAdapter.activity.home_view_pager.setCurrentItem(2);
			break;

		case R.id.home_tab_me_button:
			pagerAdapter.activity.home_view_pager.setCurrentItem(3);
			break;
		}
	}
	
}
