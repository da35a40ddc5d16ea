package com.jalvadex.wxd.base.task.menu;

import android.app.Activity;

/**
 * menuv3.MenuListTask under the name the v2 home screen uses.
 */
public class MenuListTask extends com.jalvadex.wxd.base.task.menuv3.MenuListTask {

	public MenuListTask(Activity activity) {
		super(activity);
	}
}
