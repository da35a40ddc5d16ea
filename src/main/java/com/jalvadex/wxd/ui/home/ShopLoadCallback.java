package com.jalvadex.wxd.ui.home;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopInfoCallback;
import com.jalvadex.wxd.base.task.shop.model.Shop;

class ShopLoadCallback extends ShopInfoCallback {
    final IndexMainFragment fragment;

    ShopLoadCallback(IndexMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShopInfo(Shop shop) {
        // The shop is stored on the fragment before caching, so refreshState compares this value
        // with the "Shop" + uin entry saved next.
        fragment.shop = shop;
        // cache it
        shop.saveToSDB("Shop" + AppPrefs.getUin());

        fragment.index_shop_name_textView.setText(shop.getShopname());
        d_2 options = new f_2().b(true).c(true).a();
        // LogoImageListener is given this callback so it can reach the fragment's logo view.
        g_2.a().a(shop.getLogourl(), fragment.index_shop_logo_imageView, options, new LogoImageListener(this));
        // get shop tag img
        g_2.a().a(shop.getSigns(), new BlurBackgroundListener(this));
    }


    @Override
    public boolean onHandleCommonError(int errCode, String errMsg) {
        return true;
    }

    @Override
    public void onNetError(Exception e) {

    }
}
