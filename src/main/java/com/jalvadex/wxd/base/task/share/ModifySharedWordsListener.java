/*
 * Callback for ModifySharedWordsTask, which always passes an empty string.
 */
package com.jalvadex.wxd.base.task.share;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class ModifySharedWordsListener extends WxdErrorHandlingTask {
	public abstract void onModified(String sharedWords);
}
