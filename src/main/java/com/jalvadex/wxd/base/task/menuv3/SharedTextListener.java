/*
 * Callback for SharedTextTask. onSuccess gets the parsed Tips, onHandleCommonError returns true
 * for every error code, and network errors are ignored.
 */
package com.jalvadex.wxd.base.task.menuv3;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.menuv3.model.Tips;

public abstract class SharedTextListener extends WxdErrorHandlingTask {
	
	public abstract void onSuccess(Tips tips);
	

	@Override
	public boolean onHandleCommonError(int errorcode, String errmsg) {
		return true;
	}
	
	@Override
	public void onNetError(Exception e) {
		
	}
}
