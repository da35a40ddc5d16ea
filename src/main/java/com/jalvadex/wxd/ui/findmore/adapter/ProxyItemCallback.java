/*
 * Receives ForwardItemTask results for an AbstractProxyItemAdapter; offset is the page number
 * passed to fetchPage. A success writes total, pageNo and server time into the adapter, replaces
 * and re-caches the list for page 0 or appends later pages, and then rebuilds the selection marks
 * before notifying. Both error paths only clear the loading and loaded flags and notify, so the
 * items already shown stay.
 */
package com.jalvadex.wxd.ui.findmore.adapter;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.base.util.ServerTime;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.note.ForwardItemListener;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;

import java.io.Serializable;
import java.util.List;

/**
 * 下载货源回调
 */
class ProxyItemCallback extends ForwardItemListener {

	final AbstractProxyItemAdapter adapter;
	final int offset;

	ProxyItemCallback(AbstractProxyItemAdapter adapter, int offset) {
		this.adapter = adapter;
		this.offset = offset;
	}

	@Override
	public void onItems(int total, List<ProxyItem> items) {
		adapter.loading = false;
		adapter.lastUpdate = ServerTime.getInstance().getServerTime();
		adapter.total = total;
		adapter.loaded = true;
		adapter.pageNo = offset;
		if (offset == 0) {
			adapter.items.clear();
			adapter.items.addAll(items);
			ObjectFileStore.saveObject("ProxyItem" + adapter.shopId + "_"
					+ AppPrefs.getUin(), (Serializable) adapter.items);
		} else {
			adapter.items.addAll(items);
		}
		// This must follow the list change because checkedMap is keyed by position.
		adapter.updateCheckedState();
		adapter.listView.j();
		adapter.notifyDataSetChanged();

	}

	@Override
	public boolean onHandleCommonError(int retcode, String retmsg) {
		adapter.loading = false;
		adapter.loaded = false;
		adapter.listView.j();
		adapter.notifyDataSetChanged();
		return super.onHandleCommonError(retcode, retmsg);
	}

	@Override
	public void onNetError(Exception e) {
		adapter.loading = false;
		adapter.loaded = false;
		adapter.listView.j();
		adapter.notifyDataSetChanged();
		D.t(mContext, "网络异常");
	}

}
