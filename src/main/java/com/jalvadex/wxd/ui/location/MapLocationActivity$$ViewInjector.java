/*
 * inject looks up twelve views by id in source and assigns each to the matching
 * MapLocationActivity field. It casts the ones declared as widgets (EditText, ImageButton,
 * ListView, ImageView, TextView, RelativeLayout, ProgressBar). root, header_layout and v_conver
 * stay plain Views. reset sets the same twelve fields back to null.
 */
package com.jalvadex.wxd.ui.location;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

// Generated code from Butter Knife. Do not modify!
public class MapLocationActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.location.MapLocationActivity target, Object source) {
    View view;
    // The id root is stored as activityRootView, which the activity uses for its global layout
    // listener.
    view = finder.findRequiredView(source, R.id.root, "field 'activityRootView'");
    target.activityRootView = view;
    view = finder.findRequiredView(source, R.id.header_layout, "field 'header_layout'");
    target.header_layout = view;
    view = finder.findRequiredView(source, R.id.et_text, "field 'et_text'");
    target.et_text = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.ib_search, "field 'ib_search'");
    target.ib_search = (android.widget.ImageButton) view;
    view = finder.findRequiredView(source, R.id.lv_list_poi, "field 'lv_list_poi'");
    target.lv_list_poi = (android.widget.ListView) view;
    // v_conver is kept as a plain View; the activity only attaches a click listener to it.
    view = finder.findRequiredView(source, R.id.v_conver, "field 'v_conver'");
    target.v_conver = view;
    view = finder.findRequiredView(source, R.id.lv_hit, "field 'lv_hit'");
    target.lv_hit = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.ib_location, "field 'ib_location'");
    target.ib_location = (android.widget.ImageButton) view;
    view = finder.findRequiredView(source, R.id.iv_location, "field 'iv_location'");
    target.iv_location = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_null_address, "field 'tv_null_address'");
    target.tv_null_address = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'");
    target.pb_loading = (android.widget.ProgressBar) view;
  }

  /**
   * Clears every field set by inject, so after reset the activity no longer references any of
   * these views.
   */
  public static void reset(com.jalvadex.wxd.ui.location.MapLocationActivity target) {
    target.activityRootView = null;
    target.header_layout = null;
    target.et_text = null;
    target.ib_search = null;
    target.lv_list_poi = null;
    target.v_conver = null;
    target.lv_hit = null;
    target.ib_location = null;
    target.iv_location = null;
    target.tv_null_address = null;
    target.rl_loading = null;
    target.pb_loading = null;
  }
}
