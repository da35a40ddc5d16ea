/*
 * Startup load for BaseActivitiesItemAdapter, posted by its init. It fills the list from the cache
 * file keyed by pageType and the user's uin when that file holds entries. In both cases it then
 * requests 10 items from offset 0.
 */
package com.jalvadex.wxd.ui.findmore.adapter;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.base.pref.AppPrefs;

import java.util.List;

class LoadCacheRunnable implements Runnable
{
	final BaseActivitiesItemAdapter adapter;

	LoadCacheRunnable(BaseActivitiesItemAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void run()
	{
		// show the cached list first, then reload the first page
		List shops = (List) ObjectFileStore.loadObject("ActivityItem" + adapter.pageType + "_" + AppPrefs.getUin());
		if (shops != null && shops.size() != 0)
		{
			adapter.loaded = true;
			// Cached entries are appended to items rather than replacing them. When the page-0
			// result arrives, its callback clears items and fills it from the response.
			adapter.items.addAll(shops);
			adapter.notifyDataSetChanged();
			adapter.listView.j();
			adapter.markSelected();
			adapter.loadPage(0, 10);
		}
		else
		{
			adapter.loadPage(0, 10);
		}
	}
}
