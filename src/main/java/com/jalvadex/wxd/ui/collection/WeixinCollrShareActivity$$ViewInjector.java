/*
 * Binds the share screen's three views into WeixinCollrShareActivity's fields. inject finds each
 * required view in source, casts the image and price views, and keeps the share panel as a plain
 * View. reset sets all three fields to null. No click listeners are attached here.
 */
package com.jalvadex.wxd.ui.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class WeixinCollrShareActivity$$ViewInjector {
  public static void inject(Finder finder, com.jalvadex.wxd.ui.collection.WeixinCollrShareActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427729, "field 'weixin_collr_share_img'");
    target.weixin_collr_share_img = (ImageView) view;
    view = finder.findRequiredView(source, 2131427409, "field 'add_item_finish_share'");
    target.add_item_finish_share = view;
    view = finder.findRequiredView(source, 2131427730, "field 'weixin_collr_share_price'");
    target.weixin_collr_share_price = (TextView) view;
  }

  public static void reset(com.jalvadex.wxd.ui.collection.WeixinCollrShareActivity target) {
    target.weixin_collr_share_img = null;
    target.add_item_finish_share = null;
    target.weixin_collr_share_price = null;
  }
}
