package com.jalvadex.wxd.ui.findmore;

import android.support.v4.app.Fragment;
import android.support.v4.app.s;
import android.support.v4.app.z;
import android.support.v4.view.bq;
import android.widget.RadioButton;

class MainPagerAdapter extends z implements bq
{
	final InsertItemMainActivity activity;

	public MainPagerAdapter(InsertItemMainActivity activity, s fm)
	{
		super(fm);
		this.activity = activity;
	}

	/**
	 * Checks the radio button at the same index, so the radio group needs one button per fragment,
	 * in pager order.
	 */
	@Override
	public void a_(int position)
	{
		((RadioButton) activity.radioGroup.getChildAt(position)).setChecked(true);
	}

	@Override
	public void a(int arg0, float arg1, int arg2)
	{
	}

	@Override
	public void b_(int arg0)
	{
	}

	@Override
	public int b()
	{
		return activity.fragments.size();
	}

	@Override
	public Fragment a(int position)
	{
		return activity.fragments.get(position);
	}
}
