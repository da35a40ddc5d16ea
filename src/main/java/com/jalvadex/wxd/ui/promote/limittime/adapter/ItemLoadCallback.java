/*
 * Receives one page of search results requested by ItemListAdapter and writes the items, the
 * server's total and the page number into the adapter. Both error handlers clear loading and
 * loaded and redraw, whatever keyword the request was made for.
 */
package com.jalvadex.wxd.ui.promote.limittime.adapter;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.util.ServerTime;
import com.jalvadex.wxd.base.task.promote.ItemSearchListener;
import com.jalvadex.wxd.base.task.promote.model.Itemlist;

import java.util.List;

class ItemLoadCallback extends ItemSearchListener {
	final ItemListAdapter owner;
	final int pageIndex;
	/**
	 * Copy of the adapter's keyword at request time; onItemsFound compares it with the current
	 * value to drop stale replies.
	 */
	final String keyword;

	ItemLoadCallback(ItemListAdapter owener, int pageIndex) {
		owner = owener;
		this.pageIndex = pageIndex;
		this.keyword = owener.keyword;
	}

	/**
	 * Stores the server's total and the page received. Page 0 replaces the list, while other pages
	 * append. A reply for a keyword that has since been replaced is dropped.
	 */
	@Override
	public void onItemsFound(List<Itemlist> itemList, int allcount) {
		if (!keyword.equals(owner.keyword)) {
			return;
		}
		owner.loading = false;
		owner.lastUpdateTime = ServerTime.getInstance().getServerTime();
		owner.totalCount = allcount;
		owner.loaded = true;
		owner.pageIndex = pageIndex;
		if (pageIndex == 0) {
			// 如果是第一页，表示刷新
			owner.items.clear();
			owner.items.addAll(itemList);
		} else {
			owner.items.addAll(itemList);
		}
		owner.notifyDataSetChanged();
	}

	@Override
	public boolean onHandleCommonError(int errorCode, String errorMsg) {
		// Clearing loading lets the list issue a new request after a failure; pageIndex is left
		// unchanged.
		owner.loading = false;
		owner.loaded = false;
		owner.notifyDataSetChanged();
		return super.onHandleCommonError(errorCode, errorMsg);
	}

	@Override
	public void onNetError(Exception exception) {
		owner.loading = false;
		owner.loaded = false;
		owner.notifyDataSetChanged();
		D.t(mContext, "网络异常");
	}
}
