/*
 * Receives a page of deals from GetDealListTask and merges it into the owner adapter. Page 0
 * replaces the list and rewrites the cache under the same key that DealListInitTask reads; later
 * pages are appended. The error paths clear loading and loaded and redraw, and a network error
 * also shows a toast.
 */
package com.jalvadex.wxd.ui.deal.adapter.list;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.base.util.ServerTime;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.deal.DealListListener;
import com.jalvadex.wxd.base.task.deal.model.Deal;

import java.io.Serializable;
import java.util.List;

class DealListLoadCallback extends DealListListener {

	final DealListAdapter owner;
	final int startIndex;

	DealListLoadCallback(DealListAdapter owner, int startIndex) {
		this.owner = owner;
		this.startIndex = startIndex;
	}

	@Override
	public void onDealList(List<Deal> data, int total) {
		owner.loading = false;
		owner.lastRefreshTime = ServerTime.getInstance().getServerTime();
		owner.totalCount = total;
		owner.loaded = true;
		// Recorded only on success, so loadMore continues from the last page that actually
		// arrived.
		owner.pageIndex = startIndex;

		if (startIndex == 0) {
			owner.deals = data;
			// save to local
			String key = "DealMainTab" + owner.dealType + "_"
					+ AppPrefs.getUin();
			// The server's list is kept as-is and cast for the store; a list type that is not
			// Serializable would throw ClassCastException here.
			ObjectFileStore.saveObject(key, (Serializable) owner.deals);
		} else {
			owner.deals.addAll(data);
		}
		owner.notifyDataSetChanged();
	}

	@Override
	public void onError(int code, String msg) {
	}

	@Override
	public boolean onHandleCommonError(int code, String msg) {
		owner.loading = false;
		owner.loaded = false;
		owner.notifyDataSetChanged();
		return true;
	}

	@Override
	public void onNetError(Exception e) {
		owner.loading = false;
		owner.loaded = false;
		owner.notifyDataSetChanged();
		D.t(mContext, "网络异常");
	}

}
