package com.jalvadex.wxd.ui.homev3;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

/**
 * Serves the activity's fragments as pages and keeps the tab bar's checked button in step with the
 * current page.
 */
class HomeTabPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

	final HomeV3ActivityBase activity;

	public HomeTabPagerAdapter(HomeV3ActivityBase activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
		// Checking a tab moves the pager, and a page change checks the tab in onPageSelected, so the two stay
		// in sync.
		this.activity.home_tab_bar_layout
				.setOnCheckedChangeListener(new TabCheckedListener(this, activity));
	}

	@Override
	public Fragment getItem(int position) {
		return this.activity.fragments.get(position);
	}

	@Override
	public int getCount() {
		return this.activity.fragments.size();
	}


	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		
	}

	// checks the tab button that belongs to the given page
	@Override
	public void onPageSelected(int pos) {
		// The child index must equal the page index, and that child must be a RadioButton.
		RadioButton button = (RadioButton)this.activity.home_tab_bar_layout.getChildAt(pos);
		button.setChecked(true);	
		this.activity.onTabSelected(pos);
	}
}
