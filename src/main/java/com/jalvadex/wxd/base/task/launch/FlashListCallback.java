/*
 * Listener type for FlashListTask; it receives the ADs list parsed from the reply's appflash
 * array.
 */
package com.jalvadex.wxd.base.task.launch;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.launch.model.ADs;

import java.util.List;

public abstract class FlashListCallback extends WxdErrorHandlingTask
{
	public abstract void onFlashListLoaded(List<ADs> flashList);
}
