/*
 * Binds the three LinearLayout containers of a ShopMainActivity to views looked up by resource id
 * through a ButterKnife Finder, and clears those fields again; the activity's refresh code
 * dereferences these fields, so inject has to run before it.
 */
package com.jalvadex.wxd.ui.shop;

import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class ShopMainActivity$$ViewInjector {
  /**
   * findRequiredView fails instead of returning null when source has no view with the id, so a
   * layout lacking any of these ids stops injection.
   */
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.shop.ShopMainActivity target, Object source) {
    target.shop_edit_container = (LinearLayout) finder.findRequiredView(source, R.id.shop_edit_container, "field 'shop_edit_container'");
    target.shop_user_info_container = (LinearLayout) finder.findRequiredView(source, R.id.shop_user_info_container, "field 'shop_user_info_container'");
    target.shop_share_container = (LinearLayout) finder.findRequiredView(source, R.id.shop_share_container, "field 'shop_share_container'");
  }

  /**
   * Drops all three references so the activity stops holding the views.
   */
  public static void reset(com.jalvadex.wxd.ui.shop.ShopMainActivity target) {
    target.shop_edit_container = null;
    target.shop_user_info_container = null;
    target.shop_share_container = null;
  }
}
