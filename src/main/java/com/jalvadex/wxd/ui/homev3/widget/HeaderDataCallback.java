/*
 * Receives the result of the home header request and hands the data to
 * ShopHeaderView.applyHeaderData; error and network callbacks do nothing, so a failed request
 * leaves the cached or current header unchanged.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import com.jalvadex.wxd.base.task.statistics.HomeHeaderListener;
import com.jalvadex.wxd.base.task.statistics.model.HomeHeaderData;

class HeaderDataCallback extends HomeHeaderListener {
	final ShopHeaderView owner;

	HeaderDataCallback(ShopHeaderView shopHeaderView) {
		owner = shopHeaderView;
	}

	@Override
	public void onHomeHeader(HomeHeaderData data) {
		this.owner.applyHeaderData(data);
	}

	@Override
	public void onError(int errCode, String errMsg) {
	}

	@Override
	public boolean onHandleCommonError(int errno, String errMsg) {
		// Returns true for every errno without doing anything else.
		return true;
	}

	@Override
	public void onNetError(Exception e) {
	}
}
