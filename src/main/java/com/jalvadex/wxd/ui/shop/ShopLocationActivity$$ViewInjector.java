/*
 * Binds ShopLocationActivity's views by looking each one up in source through the ButterKnife
 * Finder and storing it, cast to its widget type, in the matching field of target. inject must run
 * before the activity uses those fields, and reset clears them again.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class ShopLocationActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout lacking any of these seven views fails here instead of
   * leaving a null field. The quoted text names the field and, for the two buttons, the handler.
   */
  public static void inject(Finder finder, final ShopLocationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427671, "field 'shop_location_main_textview'");
    target.shop_location_main_textview = (TextView) view;
    view = finder.findRequiredView(source, 2131427672, "field 'shop_location_main_container'");
    target.shop_location_main_container = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131427673, "field 'shop_location_other_textview'");
    target.shop_location_other_textview = (TextView) view;
    view = finder.findRequiredView(source, 2131427674, "field 'shop_location_other_container'");
    target.shop_location_other_container = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131427675, "field 'shop_location_add_button' and method 'perform_shop_location_add_button'");
    target.shop_location_add_button = (Button) view;
    // The add button and the empty-page button each get a listener object that holds target.
    view.setOnClickListener(new ShopLocationPickListener(target));
    view = finder.findRequiredView(source, 2131427676, "field 'page_empty'");
    target.page_empty = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131427677, "field 'page_add_but' and method 'perform_page_add_but'");
    target.page_add_but = (Button) view;
    view.setOnClickListener(new ShopLocationBackListener(target));
  }

  /**
   * Sets all seven bound fields back to null; the listeners attached in inject stay on the views.
   */
  public static void reset(ShopLocationActivity target) {
    target.shop_location_main_textview = null;
    target.shop_location_main_container = null;
    target.shop_location_other_textview = null;
    target.shop_location_other_container = null;
    target.shop_location_add_button = null;
    target.page_empty = null;
    target.page_add_but = null;
  }
}
