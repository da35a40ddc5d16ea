/*
 * Opens the shop's page in WebTopZActivity with preview parameters when its view is clicked, using
 * the shop captured at construction.
 */
package com.jalvadex.wxd.ui.homev2;

import android.view.View;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.ui.common.ItemPreviewParams;
import com.jalvadex.wxd.ui.common.WebTopZActivity;

class ShopClickListener implements View.OnClickListener {
    final HomeV2SideMenuFragment fragment;

    final Shop shop;

    ShopClickListener(HomeV2SideMenuFragment fragment, Shop shop) {
        super();
        this.fragment = fragment;
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        // The shop name and URL go in as the page title and address, and again inside
        // ItemPreviewParams along with the current user id and logo URL. The last preview argument
        // is null, and the two flags are false and true.
        WebTopZActivity.startWithPreview(this.fragment.getActivity(), shop.getShopname(), shop.getShopurl(),
                false, true,
                new ItemPreviewParams(shop.getShopurl(), shop.getShopname(), AppPrefs
                        .getUserId(), shop.getLogourl(), null));
    }
}
