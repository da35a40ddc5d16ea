package com.jalvadex.wxd.ui.base.uvpv;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.base.task.statistics.RecordUploadCallback;

/**
 * Once the visit record is reported, its entry time is kept as "preRecord", the previous use time
 * of the next visit. When the app has gone to the background the visit is over, so the next page
 * shown starts a new one. Failures are only logged: this runs after the screen has stopped.
 */
class RecordUploadListener extends RecordUploadCallback {
	final UvPvCollectionUtil util;

	RecordUploadListener(UvPvCollectionUtil util) {
		this.util = util;
	}

	@Override
	public void onUploaded() {
		ObjectFileStore.saveObject("preRecord", Long.valueOf(util.record.devicetime));
		if (!util.isAppForeground()) {
			UvPvCollectionUtil.started = false;
		}
	}

	@Override
	public boolean onHandleCommonError(int errorCode, String errorMessage) {
		D.e("uv上报失败：" + errorCode + " " + errorMessage);
		return true;
	}

	@Override
	public void onNetError(Exception e) {
		D.e("uv上报失败：" + e);
	}
}
