/*
 * Receives the dynamic menu list from a menu task, caches it under a per-user key, stores it on
 * the home activity and triggers a menu refresh.
 */
package com.jalvadex.wxd.ui.homev2;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.menuv3.MenuListListener;
import com.jalvadex.wxd.base.task.menu.model.DynamicMenuList;

class HomeMenuCallback extends MenuListListener {

    final HomeV2ActivityBase activity;

    HomeMenuCallback(HomeV2ActivityBase activity) {
        super();
        this.activity = activity;
    }

    /**
     * Errors and network failures leave the current menu as it is.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
    }

    @Override
    public void onNetError(Exception ex) {
    }

    @Override
    public void onMenuList(DynamicMenuList menuList) {
        // 存入SDB
        menuList.saveToSDB("MenuCache" + AppPrefs.getUin());

        // Assigned before refreshMenu, so the refresh can read the new list from
        // activity.menuList.
        activity.menuList = menuList;
        activity.refreshMenu();
    }

}
