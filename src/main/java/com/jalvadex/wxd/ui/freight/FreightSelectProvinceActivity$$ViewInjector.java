/*
 * Binds FreightSelectProvinceActivity's listview field to the R.id.listview view in source; reset
 * sets it back to null.
 */
package com.jalvadex.wxd.ui.freight;

import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class FreightSelectProvinceActivity$$ViewInjector {
  public static void inject(Finder finder, FreightSelectProvinceActivity target, Object source) {
    target.listview = (ListView) finder.findRequiredView(source, R.id.listview, "field 'listview'");
  }

  public static void reset(FreightSelectProvinceActivity target) {
    target.listview = null;
  }
}
