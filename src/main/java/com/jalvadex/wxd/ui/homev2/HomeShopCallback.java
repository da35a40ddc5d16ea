/*
 * Takes shop info from a shop task, stores it on the home activity, caches it under a per-user key
 * and refreshes the shop display; errors and network failures are ignored.
 */
package com.jalvadex.wxd.ui.homev2;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopInfoCallback;
import com.jalvadex.wxd.base.task.shop.model.Shop;

class HomeShopCallback extends ShopInfoCallback {

    final HomeV2ActivityBase activity;

    HomeShopCallback(HomeV2ActivityBase activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onError(int errorCode, String errorMessage) {
    }

    @Override
    public void onNetError(Exception ex) {
    }


    @Override
    public void onShopInfo(Shop shop) {
        // Set before refreshShop, so the refresh sees the new shop.
        activity.shop = shop;
        // 存入SDB
        shop.saveToSDB("Shop" + AppPrefs.getUin());

        activity.refreshShop();
    }

}
