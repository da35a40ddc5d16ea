/*
 * Writes one search response back into the adapter's package-private fields and notifies its
 * observers. Success records totalPage and this page and fills the shared rows list. Both error
 * paths clear searching and loaded, and only the network error shows its own toast.
 */
package com.jalvadex.wxd.ui.item.adapter.base;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.base.task.item.ItemListCallback;
import com.jalvadex.wxd.base.task.item.model.Item;

import java.util.List;

/**
 * Page 0 replaces the found items, later pages are appended.
 */
class ItemSearchCallback extends ItemListCallback {

	final BaseItemSearchAdapter adapter;
	final int page;

	ItemSearchCallback(BaseItemSearchAdapter adapter, int page) {
		this.adapter = adapter;
		this.page = page;
	}

	@Override
	public void onItemList(int totalPage, List<Item> itemList) {
		adapter.searching = false;
		adapter.loaded = true;
		adapter.totalPage = totalPage;
		adapter.page = page;
		if (page == 0) {
			adapter.rows.items.clear();
		}
		// After a refresh and one loadMore, the list holds page 0's items followed by page 1's.
		adapter.rows.items.addAll(itemList);
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onHandleCommonError(int code, String msg) {
		adapter.searching = false;
		adapter.loaded = false;
		adapter.notifyDataSetChanged();
		return super.onHandleCommonError(code, msg);
	}

	@Override
	public void onNetError(Exception e) {
		adapter.searching = false;
		adapter.loaded = false;
		adapter.notifyDataSetChanged();
		D.t(mContext, "网络异常");
	}
}
