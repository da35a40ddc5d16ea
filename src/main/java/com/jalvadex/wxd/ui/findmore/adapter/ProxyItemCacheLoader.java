/*
 * Runs on the adapter's handler shortly after construction. It shows the ProxyItem entries cached
 * under the shop id and uin, marks the selected ones, and requests page 0 in either case.
 * ProxyItemCallback overwrites these entries when the page arrives and saves the fresh page under
 * the same key.
 */
package com.jalvadex.wxd.ui.findmore.adapter;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;

import java.util.List;

/**
 * 加载货源缓存任务
 */
class ProxyItemCacheLoader implements Runnable {

	final AbstractProxyItemAdapter host;

	ProxyItemCacheLoader(AbstractProxyItemAdapter host) {
		this.host = host;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void run() {
		List<ProxyItem> localCacheItems = (List<ProxyItem>) ObjectFileStore
				.loadObject("ProxyItem" + host.shopId + "_" + AppPrefs.getUin());

		if (localCacheItems == null || localCacheItems.size() == 0) {
			// 没有本地缓存
			host.fetchPage(0, 20);
			return;
		}

		// 直接显示缓存数据
		host.loaded = true;
		host.items.addAll(localCacheItems);
		host.notifyDataSetChanged();

		host.listView.j();
		host.updateCheckedState(); // 设置选中标记
		host.fetchPage(0, 20);
	}

}
