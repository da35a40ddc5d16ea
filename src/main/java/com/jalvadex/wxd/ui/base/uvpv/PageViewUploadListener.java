package com.jalvadex.wxd.ui.base.uvpv;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.base.task.statistics.PageViewUploadCallback;
import com.jalvadex.wxd.base.task.statistics.PageViewUploadTask;

import java.util.ArrayList;

/**
 * Once the page views are reported they are dropped from the collector; the last one, which
 * reportPageViews took off the list with its exit time set, is then reported on its own.
 * Failures are only logged, and the page views stay for the next report.
 */
class PageViewUploadListener extends PageViewUploadCallback {
	final UvPvCollectionUtil util;
	final UvPvCollectionUtil.PV lastPV;

	PageViewUploadListener(UvPvCollectionUtil util, UvPvCollectionUtil.PV lastPV) {
		this.util = util;
		this.lastPV = lastPV;
	}

	@Override
	public void onUploaded() {
		util.clearPageViews();
		if (lastPV != null) {
			ArrayList<UvPvCollectionUtil.PV> last = new ArrayList<UvPvCollectionUtil.PV>();
			last.add(lastPV);
			PageViewUploadTask task = new PageViewUploadTask(mContext, last);
			task.setShowLoading(false);
			task.execute(new PageViewUploadListener(util, null) {
				@Override
				public void onUploaded() {
				}
			});
		}
	}

	@Override
	public boolean onHandleCommonError(int errorCode, String errorMessage) {
		D.e("pv上报失败：" + errorCode + " " + errorMessage);
		return true;
	}

	@Override
	public void onNetError(Exception e) {
		D.e("pv上报失败：" + e);
	}
}
