/*
 * Subclassing TypeToken keeps the List<DynamicMenu> type at runtime for parsing MenuListTask's
 * appmenu array; owner holds the creating task.
 */
package com.jalvadex.wxd.base.task.menuv3;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.menu.model.DynamicMenu;

import java.util.List;

/**
 * 解析时必的类型
 *
 */
class AppMenuTypeToken extends TypeToken<List<DynamicMenu>> {

	AppMenuTypeToken(MenuListTask owner) {
		super();
		this.owner = owner;
	}

	final MenuListTask owner;
}
