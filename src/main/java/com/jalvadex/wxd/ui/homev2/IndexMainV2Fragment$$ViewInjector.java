/*
 * Binds the six view fields of IndexMainV2Fragment by looking each one up in a source view, and
 * reset clears them again. inject must run after the layout is inflated, because every lookup is
 * required. reset nulls all six, so the fragment keeps no view references after it runs.
 */
package com.jalvadex.wxd.ui.homev2;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class IndexMainV2Fragment$$ViewInjector {
  public static void inject(Finder finder, final IndexMainV2Fragment target, Object source) {
    // Each findRequiredView call throws with the field description if the id is absent. The cast
    // throws if the found view is of a different type.
    target.homeindex_banner_container = ((LinearLayout) (finder.findRequiredView(source, 2131427841, "field 'homeindex_banner_container'")));
    target.homeindex_homemenu_container = ((LinearLayout) (finder.findRequiredView(source, 2131427843, "field 'homeindex_homemenu_container'")));
    target.homeindex_homemenu_buyer_container = ((LinearLayout) (finder.findRequiredView(source, 2131427845, "field 'homeindex_homemenu_buyer_container'")));
    target.homeindex_data_container = ((LinearLayout) (finder.findRequiredView(source, 2131427846, "field 'homeindex_data_container'")));
    target.homeindex_homemenu_saler_tag = ((TextView) (finder.findRequiredView(source, 2131427842, "field 'homeindex_homemenu_saler_tag'")));
    target.homeindex_homemenu_buyer_tag = ((TextView) (finder.findRequiredView(source, 2131427844, "field 'homeindex_homemenu_buyer_tag'")));
  }

  /**
   * Nulls every field that inject set.
   */
  public static void reset(IndexMainV2Fragment target) {
    target.homeindex_banner_container = null;
    target.homeindex_homemenu_container = null;
    target.homeindex_homemenu_buyer_container = null;
    target.homeindex_data_container = null;
    target.homeindex_homemenu_saler_tag = null;
    target.homeindex_homemenu_buyer_tag = null;
  }
}
