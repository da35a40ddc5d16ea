/*
 * Callback that MenuListTask casts its listener to; it receives the parsed DynamicMenuList once a
 * menu reply arrives.
 */
package com.jalvadex.wxd.base.task.menuv3;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.menu.model.DynamicMenuList;

public abstract class MenuListListener extends WxdErrorHandlingTask {

	public abstract void onMenuList(DynamicMenuList dml);
}
