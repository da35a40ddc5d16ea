/*
 * Binds PromoteMainFragment's four LinearLayout fields through ButterKnife: inject looks up each
 * required view in source, stores it on the fragment and attaches a listener that calls the
 * matching click method; reset later nulls the same four fields so the fragment keeps no views
 * after they are released.
 */
package com.jalvadex.wxd.ui.promote;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

public class PromoteMainFragment$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.promote.PromoteMainFragment target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, using the description string in its message,
    // so every one of these four views must exist in source.
    view = finder.findRequiredView(source, 2131427875, "field 'promote_main_limit_time_but' and method 'perform_promote_main_limit_time_but'");
    target.promote_main_limit_time_but = (LinearLayout) view;
    view.setOnClickListener(new LimitTimeClickListener(target));
    view = finder.findRequiredView(source, 2131427876, "field 'promote_main_limit_price_but' and method 'perform_promote_main_limit_price_but'");
    target.promote_main_limit_price_but = (LinearLayout) view;
    view.setOnClickListener(new LimitCountClickListener(target));
    view = finder.findRequiredView(source, 2131427877, "field 'promote_main_fenxiao_but' and method 'perform_promote_main_fenxiao_but'");
    target.promote_main_fenxiao_but = (LinearLayout) view;
    view.setOnClickListener(new FenxiaoClickListener(target));
    view = finder.findRequiredView(source, 2131427878, "field 'promote_main_wait_but' and method 'perform_promote_main_wait_but'");
    target.promote_main_wait_but = (LinearLayout) view;
    view.setOnClickListener(new WaitClickListener(target));
  }

  public static void reset(com.jalvadex.wxd.ui.promote.PromoteMainFragment target) {
    target.promote_main_limit_time_but = null;
    target.promote_main_limit_price_but = null;
    target.promote_main_fenxiao_but = null;
    target.promote_main_wait_but = null;
  }
}
