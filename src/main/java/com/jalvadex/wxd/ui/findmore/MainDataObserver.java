/*
 * Reacts to a change in the activity's activities adapter by choosing which of the loading, error,
 * no-data and list views are shown. It then calls j() on the list and writes the adapter's last
 * update time into the pull header label.
 */
package com.jalvadex.wxd.ui.findmore;

import android.database.DataSetObserver;
import android.view.View;

class MainDataObserver extends DataSetObserver
{
	final InsertItemMainActivity activity;

	MainDataObserver(InsertItemMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onChanged()
	{
		super.onChanged();

		activity.pageDealLoading.setVisibility(View.GONE);

		// A failed load hides the list and shows the error view. A successful load that returned
		// zero rows shows the no-data view and the list together.
		if (activity.activitiesAdapter.isLoaded())
		{
			activity.pageDealErr.setVisibility(View.GONE);

			if (activity.activitiesAdapter.getCount() > 0)
			{
				activity.pageDealNodata.setVisibility(View.GONE);
			}
			else
			{
				activity.pageDealNodata.setVisibility(View.VISIBLE);
			}
			activity.pageFindList.setVisibility(View.VISIBLE);
			activity.pageFindList.getRefreshableView().setVisibility(View.VISIBLE);
		}
		else
		{
			activity.pageDealErr.setVisibility(View.VISIBLE);
			activity.pageDealNodata.setVisibility(View.GONE);
			activity.pageFindList.setVisibility(View.GONE);
		}

		activity.pageFindList.j();
		activity.pageFindList.getLoadingLayoutProxy().setLastUpdatedLabelTop("上次更新时间：" + activity.activitiesAdapter.getLastUpdateTime());
	}
}
