/*
 * Turns a check in the two-button radio group into a page change on homeViewPager. The first
 * button selects page 0 and the second selects page 1.
 */
package com.jalvadex.wxd.ui.findmore;

import android.widget.RadioGroup;

import com.jalvadex.wxd.R;

class MainTabChangeListener implements RadioGroup.OnCheckedChangeListener
{
	final InsertItemMainActivity activity;

	MainTabChangeListener(InsertItemMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// Any other checked id is ignored, so the pager keeps its current page.
		switch (checkedId)
		{
			case R.id.top_view_two_button_1:
				activity.homeViewPager.setCurrentItem(0);
				break;
			case R.id.top_view_two_button_2:
				activity.homeViewPager.setCurrentItem(1);
				break;
		}
	}
}
