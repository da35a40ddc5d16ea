/*
 * Handles the shop-info answer for IndexMainFragment: it stores the shop on the fragment, caches
 * it, fills in the name and starts the logo and signs image loads. Errors return true and leave
 * the views as they were.
 */
package com.jalvadex.wxd.ui.home;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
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
        // Afterwards fragment.shop and the "Shop" + uin cache entry hold the same shop, and
        // refreshState compares exactly these two.
        fragment.shop = shop;
        // cache it
        shop.saveToSDB("Shop" + AppPrefs.getUin());

        fragment.index_shop_name_textView.setText(shop.getShopname());
        // The logo is cached in memory and on disk, and LogoImageListener rounds it when it
        // arrives. The signs image goes to BlurBackgroundListener with default options.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoader.getInstance().displayImage(shop.getLogourl(), fragment.index_shop_logo_imageView, options, new LogoImageListener(this));
        // get shop tag img
        ImageLoader.getInstance().loadImage(shop.getSigns(), new BlurBackgroundListener(this));
    }


    @Override
    public boolean onHandleCommonError(int errCode, String errMsg) {
        return true;
    }

    @Override
    public void onNetError(Exception e) {

    }
}
