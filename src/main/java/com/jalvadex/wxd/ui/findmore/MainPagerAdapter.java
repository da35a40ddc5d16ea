/*
 * Backs the activity's ViewPager with its fragments list. It keeps the radio-button tabs in step
 * with swiping by checking the child of radioGroup at the selected page's index.
 */
package com.jalvadex.wxd.ui.findmore;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class MainPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener
{
	final InsertItemMainActivity activity;

	public MainPagerAdapter(InsertItemMainActivity activity, FragmentManager fm)
	{
		super(fm);
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position)
	{
		((RadioButton) activity.radioGroup.getChildAt(position)).setChecked(true);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{
	}

	@Override
	public int getCount()
	{
		return activity.fragments.size();
	}

	@Override
	public Fragment getItem(int position)
	{
		return activity.fragments.get(position);
	}
}
