/*
 * Applies one page's answer to the DealBaseAdapter that asked for it: it clears the requesting
 * flag, records the total and the page number that loadMore will increment, then redraws. On
 * either kind of error the adapter is marked not loaded and redrawn, while its rows and page
 * number stay as they were.
 */
package com.jalvadex.wxd.ui.deal.adapter.base;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.base.task.deal.DealListListener;
import com.jalvadex.wxd.base.task.deal.model.Deal;

import java.util.List;

/**
 * Page 0 replaces the rows, later pages are appended.
 */
class DealBaseLoadCallback extends DealListListener {

	final DealBaseAdapter adapter;
	final int page;

	DealBaseLoadCallback(DealBaseAdapter adapter, int page) {
		this.adapter = adapter;
		this.page = page;
	}

	@Override
	public void onDealList(List<Deal> data, int total) {
		adapter.requesting = false;
		adapter.loaded = true;
		adapter.total = total;
		adapter.page = page;
		if (page == 0) {
			adapter.deals.clear();
		}
		adapter.deals.addAll(data);
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onHandleCommonError(int code, String msg) {
		adapter.requesting = false;
		adapter.loaded = false;
		adapter.notifyDataSetChanged();
		return super.onHandleCommonError(code, msg);
	}

	@Override
	public void onNetError(Exception e) {
		adapter.requesting = false;
		adapter.loaded = false;
		adapter.notifyDataSetChanged();
		// Network failures show a toast here; common errors are passed on to the parent handler.
		D.t(mContext, "网络异常");
	}
}
