/*
 * Shows the goods list cached under the host's type and uin, then requests page 0 with 20 items;
 * with no cache it only requests. When page 0 arrives, GoodsTaskCallback replaces these cached
 * items.
 */
package com.jalvadex.wxd.ui.findmore.adapter;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.item.model.Item;

import java.util.List;

/**
 * 商品缓存加载/请求任务
 */
class GoodsCacheLoader implements Runnable {

	final BaseProxyItemAdapter host;

	GoodsCacheLoader(BaseProxyItemAdapter host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void run() {
		List<Item> localCacheItems = (List<Item>) ObjectFileStore
				.loadObject("Shopkeeper_insert_goods" + host.type + "_"
						+ AppPrefs.getUin());

		if (localCacheItems == null || localCacheItems.size() == 0) {
			// 没有本地缓存
			host.loadPage(0, 20);
			return;
		}

		// 直接显示缓存数据
		host.loaded = true;
		host.items.addAll(localCacheItems);
		host.notifyDataSetChanged();

		host.listView2.j();
		// This runs after the items are added because the selection marks are keyed by position.
		host.markSelected(); // 设置选中标记
		host.loadPage(0, 20);
	}

}
