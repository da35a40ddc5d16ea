/*
 * Callback for GetSharedWordsTask, receiving the sharedwords text or an empty string.
 */
package com.jalvadex.wxd.base.task.share;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class SharedWordsListener extends WxdErrorHandlingTask {
	public abstract void onSharedWords(String sharedWords);
}
