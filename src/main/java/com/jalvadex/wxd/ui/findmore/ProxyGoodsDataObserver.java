/*
 * Updates the proxy-goods fragment whenever its adapter reports a change. It picks which of the
 * loading, error, no-data and list views to show, calls j() on the list and stamps the last-update
 * label. It then enables pull-up loading only while the adapter has more items to fetch.
 */
package com.jalvadex.wxd.ui.findmore;

import android.database.DataSetObserver;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ProxyGoodsDataObserver extends DataSetObserver
{
	final InsertProxyGoodsFragment fragment;

	ProxyGoodsDataObserver(InsertProxyGoodsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onChanged()
	{
		super.onChanged();

		fragment.pageDealLoading.setVisibility(View.GONE);

		// A failed load hides the list and shows the error view. An empty successful load shows
		// the no-data view alongside the list.
		if (fragment.adapter.isLoaded())
		{
			fragment.pageDealErr.setVisibility(View.GONE);

			if (fragment.adapter.getCount() > 0)
			{
				fragment.pageDealNodata.setVisibility(View.GONE);
			}
			else
			{
				fragment.pageDealNodata.setVisibility(View.VISIBLE);
			}
			fragment.pageFindList.setVisibility(View.VISIBLE);
			fragment.pageFindList.getRefreshableView().setVisibility(View.VISIBLE);
		}
		else
		{
			fragment.pageDealErr.setVisibility(View.VISIBLE);
			fragment.pageDealNodata.setVisibility(View.GONE);
			fragment.pageFindList.setVisibility(View.GONE);
		}

		fragment.pageFindList.j();
		fragment.pageFindList.getLoadingLayoutProxy().setLastUpdatedLabelTop("上次更新时间：" + fragment.adapter.formatLastUpdate());

		// Example: 20 of 35 loaded gives BOTH, so the user can pull up for more. With 35 of 35
		// loaded, or a total of 0, only pull-down is allowed.
		if (fragment.adapter.getCount() == fragment.adapter.getTotal() || fragment.adapter.getTotal() == 0)
		{
			fragment.pageFindList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
		else
		{
			fragment.pageFindList.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}
}
