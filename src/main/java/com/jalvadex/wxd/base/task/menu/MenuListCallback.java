package com.jalvadex.wxd.base.task.menu;

import com.jalvadex.wxd.base.task.menu.model.DynamicMenuList;
import com.jalvadex.wxd.base.task.menuv3.MenuListListener;

/**
 * MenuListListener under the names the v2 home screen uses.
 */
public abstract class MenuListCallback extends MenuListListener {

	public abstract void onMenuListLoaded(DynamicMenuList menuList);

	@Override
	public void onMenuList(DynamicMenuList dml) {
		onMenuListLoaded(dml);
	}
}
