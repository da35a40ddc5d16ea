/*
 * Binds and clears HomeV3ActivityBase's view fields through ButterKnife's Finder. inject looks up
 * each of the fourteen views by resource id in the given source, casts it to the field's type and
 * stores it, passing findRequiredView a text that names the field. reset sets the same fields back
 * to null.
 */
package com.jalvadex.wxd.ui.homev3;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class HomeV3ActivityBase$$ViewInjector {
  /**
   * Views are found one by one in field order; no lookup depends on another.
   */
  public static void inject(Finder finder, final HomeV3ActivityBase target, Object source) {
    View view;
    // Each cast holds only if the layout has a view of that class at the id; otherwise it throws
    // ClassCastException.
    view = finder.findRequiredView(source, 2131427507, "field 'home_tab_bar_layout'");
    target.home_tab_bar_layout = (RadioGroup) view;
    view = finder.findRequiredView(source, 2131427508, "field 'home_tab_index_button'");
    target.home_tab_index_button = (RadioButton) view;
    view = finder.findRequiredView(source, 2131427509, "field 'home_tab_market_button'");
    target.home_tab_market_button = (RadioButton) view;
    view = finder.findRequiredView(source, 2131427510, "field 'home_tab_discovery_button'");
    target.home_tab_discovery_button = (RadioButton) view;
    view = finder.findRequiredView(source, 2131427511, "field 'home_tab_me_button'");
    target.home_tab_me_button = (RadioButton) view;
    // The pager found here is the one setupPages gives its adapter and offscreen limit.
    view = finder.findRequiredView(source, 2131427512, "field 'home_view_pager'");
    target.home_view_pager = (ViewPager) view;
    // Markers and number labels pair up for tab indices 0 to 3, which is how updateTabBadge
    // selects them.
    view = finder.findRequiredView(source, 2131427513, "field 'home_tab_marker_0'");
    target.home_tab_marker_0 = (ImageView) view;
    view = finder.findRequiredView(source, 2131427514, "field 'home_tab_num_0'");
    target.home_tab_num_0 = (TextView) view;
    view = finder.findRequiredView(source, 2131427515, "field 'home_tab_marker_1'");
    target.home_tab_marker_1 = (ImageView) view;
    view = finder.findRequiredView(source, 2131427516, "field 'home_tab_num_1'");
    target.home_tab_num_1 = (TextView) view;
    view = finder.findRequiredView(source, 2131427517, "field 'home_tab_marker_2'");
    target.home_tab_marker_2 = (ImageView) view;
    view = finder.findRequiredView(source, 2131427518, "field 'home_tab_num_2'");
    target.home_tab_num_2 = (TextView) view;
    view = finder.findRequiredView(source, 2131427519, "field 'home_tab_marker_3'");
    target.home_tab_marker_3 = (ImageView) view;
    view = finder.findRequiredView(source, 2131427520, "field 'home_tab_num_3'");
    target.home_tab_num_3 = (TextView) view;
  }

  /**
   * Clears each field inject set, so the target holds no view references after it.
   */
  public static void reset(HomeV3ActivityBase target) {
    target.home_tab_bar_layout = null;
    target.home_tab_index_button = null;
    target.home_tab_market_button = null;
    target.home_tab_discovery_button = null;
    target.home_tab_me_button = null;
    target.home_view_pager = null;
    target.home_tab_marker_0 = null;
    target.home_tab_num_0 = null;
    target.home_tab_marker_1 = null;
    target.home_tab_num_1 = null;
    target.home_tab_marker_2 = null;
    target.home_tab_num_2 = null;
    target.home_tab_marker_3 = null;
    target.home_tab_num_3 = null;
  }
}
