/*
 * Callback for SetShopShareTxtTask, which always passes an empty string.
 */
package com.jalvadex.wxd.base.task.share;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class SetShopShareTxtListener extends WxdErrorHandlingTask {
	public abstract void onSet(String shareContent);
}
