/*
 * Restarts loading after an error. It runs the adapter's init again and returns the screen to the
 * loading state, hiding the error, no-data and list views until the data observer decides what to
 * show.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;

class MainRetryClickListener implements View.OnClickListener
{
	final InsertItemMainActivity activity;

	MainRetryClickListener(InsertItemMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.activitiesAdapter.init();
		activity.pageDealLoading.setVisibility(View.VISIBLE);
		activity.pageDealErr.setVisibility(View.GONE);
		activity.pageDealNodata.setVisibility(View.GONE);
		activity.pageFindList.setVisibility(View.GONE);
	}
}
