/*
 * Fills a deal list from the on-disk cache for its dealType and the current user, under the key
 * DealMainTab<type>_<uin>. If nothing is cached, it requests the first page of ten from the
 * server. Otherwise it shows the cached deals and stops the refresh indicator.
 */
package com.jalvadex.wxd.ui.deal.adapter.list;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.deal.model.Deal;

import java.util.List;

class DealListInitTask implements Runnable {

	final DealListAdapter owner;

	DealListInitTask(DealListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		String key = "DealMainTab" + owner.dealType + "_" + AppPrefs.getUin();

		@SuppressWarnings("unchecked")
		List<Deal> list = (List<Deal>) ObjectFileStore.loadObject(key);

		if (list == null) {
			// nothing cached, load the first page
			owner.loadPage(0, 10);
		} else {
			owner.loaded = true;
			owner.deals.addAll(list);
			// totalCount equals the cached size, so hasMore reports false until a server load sets
			// the real total.
			owner.totalCount = list.size();
			owner.notifyDataSetChanged();
			owner.listView.setRefreshing(false);
		}
	}
}
