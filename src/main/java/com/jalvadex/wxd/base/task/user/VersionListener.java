/*
 * Callback for VersionTask, receiving version, desc, download and isavailable from the response.
 */
package com.jalvadex.wxd.base.task.user;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class VersionListener extends WxdErrorHandlingTask {
	public abstract void onVersionInfo(String version, String desc,
			String downUrl, int isAvailable);
}
