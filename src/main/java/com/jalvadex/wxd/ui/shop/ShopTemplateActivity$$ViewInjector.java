/*
 * Binds the template list container and the two tip texts of a ShopTemplateActivity by id from the
 * given source. The reset method nulls the same three fields.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class ShopTemplateActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.shop.ShopTemplateActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = (LinearLayout) view;
    // findRequiredView fails when the id is missing, and the quoted field name appears in that
    // error message.
    view = finder.findRequiredView(source, R.id.tv_tip1, "field 'tvTip1'");
    target.tvTip1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tip2, "field 'tvTip2'");
    target.tvTip2 = (TextView) view;
  }

  public static void reset(com.jalvadex.wxd.ui.shop.ShopTemplateActivity target) {
    target.ll_container = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
  }
}
