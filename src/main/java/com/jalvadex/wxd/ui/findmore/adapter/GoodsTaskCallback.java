/*
 * Applies a goods page result to a BaseProxyItemAdapter: clears loading, records the total, page
 * index and server time, and then replaces the list for offset 0 and caches it under the key
 * GoodsCacheLoader reads, or appends later pages. Both error paths clear loading and loaded,
 * notify the adapter and leave items and pageIndex unchanged.
 */
package com.jalvadex.wxd.ui.findmore.adapter;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.base.util.ServerTime;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.item.ItemListCallback;
import com.jalvadex.wxd.base.task.item.model.Item;

import java.io.Serializable;
import java.util.List;

/**
 * 商品下载后回调
 */
class GoodsTaskCallback extends ItemListCallback {

	final BaseProxyItemAdapter adapter;
	final int offset;

	GoodsTaskCallback(BaseProxyItemAdapter adapter, int offset) {
		this.adapter = adapter;
		this.offset = offset;
	}

	@Override
	public void onItemList(int total, List<Item> items) {
		adapter.loading = false;
		adapter.lastUpdateDate = ServerTime.getInstance().getServerTime();
		adapter.totalCount = total;
		adapter.loaded = true;
		// pageIndex advances only here, on success, so a failed request leaves the previous page
		// index in place.
		adapter.pageIndex = offset;
		if (offset == 0) {
			adapter.items.clear();
			adapter.items.addAll(items);
			
			// 首页数据保存为本地缓存
			ObjectFileStore
					.saveObject("Shopkeeper_insert_goods" + adapter.type + "_"
							+ AppPrefs.getUin(), (Serializable) adapter.items);
		} else {
			adapter.items.addAll(items);
		}
		adapter.markSelected();
		adapter.listView2.j();
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onHandleCommonError(int retcode, String retmsg) {
		adapter.loading = false;
		adapter.loaded = false;
		adapter.listView2.j();
		adapter.notifyDataSetChanged();
		return super.onHandleCommonError(retcode, retmsg);
	}

	@Override
	public void onNetError(Exception e) {
		adapter.loading = false;
		adapter.loaded = false;
		adapter.listView2.j();
		adapter.notifyDataSetChanged();
		
		D.t(mContext, "网络异常");
	}

}
