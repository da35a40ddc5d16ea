/*
 * Binds and unbinds ItemMainFragment's four view fields. inject fetches each required view from
 * source through the finder and casts it to FrameLayout, PagerSlidingTabStrip, ViewPager or
 * LinearLayout to match its field. reset sets all four back to null so the fragment holds no views
 * afterwards.
 */
package com.jalvadex.wxd.ui.item;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;

public class ItemMainFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvadex.wxd.ui.item.ItemMainFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427586, "field 'item_main_lay'");
    target.item_main_lay = (FrameLayout) view;
    view = finder.findRequiredView(source, 2131427871, "field 'item_main_tabstrip'");
    target.item_main_tabstrip = (PagerSlidingTabStrip) view;
    view = finder.findRequiredView(source, 2131427870, "field 'item_main_view_pager'");
    target.item_main_view_pager = (ViewPager) view;
    view = finder.findRequiredView(source, 2131427872, "field 'item_main_webview'");
    target.item_main_webview = (LinearLayout) view;
  }

  public static void reset(com.jalvadex.wxd.ui.item.ItemMainFragment target) {
    target.item_main_lay = null;
    target.item_main_tabstrip = null;
    target.item_main_view_pager = null;
    target.item_main_webview = null;
  }
}
