/*
 * Receives one page of activities requested by ActInfoListAdapter and writes the result, the
 * server's total and the page number into the adapter's fields, then redraws the list.
 */
package com.jalvadex.wxd.ui.promote.limittime.adapter;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.util.ServerTime;
import com.jalvadex.wxd.base.task.promote.ActInfoListListener;
import com.jalvadex.wxd.base.task.promote.model.ActInfo;

import java.util.List;

class ActInfoLoadCallback extends ActInfoListListener {
	final ActInfoListAdapter owner;
	final int pageIndex;

	ActInfoLoadCallback(ActInfoListAdapter owener, int pageIndex) {
		owner = owener;
		this.pageIndex = pageIndex;
	}

	@Override
	public void onActInfoListLoaded(List<ActInfo> actInfoList, int allcount) {
		owner.loading = false;
		owner.lastUpdateTime = ServerTime.getInstance().getServerTime();
		owner.totalCount = allcount;
		owner.loaded = true;
		owner.pageIndex = pageIndex;
		// Page 0 replaces the whole list, so both init and refresh discard rows loaded earlier;
		// later pages append.
		if (pageIndex == 0) {
			// 如果是第一页，表示刷新
			owner.actList.clear();
			owner.actList.addAll(actInfoList);
		} else {
			owner.actList.addAll(actInfoList);
		}
		owner.notifyDataSetChanged();
	}

	@Override
	public boolean onHandleCommonError(int errorCode, String errorMsg) {
		// Clearing loading here lets the list start a new request after a failure; pageIndex is
		// left as it was.
		owner.loading = false;
		owner.loaded = false;
		owner.notifyDataSetChanged();
		return super.onHandleCommonError(errorCode, errorMsg);
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
	}

	@Override
	public void onNetError(Exception exception) {
		owner.loading = false;
		owner.loaded = false;
		owner.notifyDataSetChanged();
		D.t(mContext, "网络异常");
	}
}
