/*
 * Binds TestActivity's banner field to the LinearLayout with id R.id.banner through ButterKnife's
 * Finder in inject, and sets the field back to null in reset.
 */
package com.jalvadex.wxd;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

public class TestActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.TestActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (LinearLayout) view;
  }

  public static void reset(com.jalvadex.wxd.TestActivity target) {
    target.banner = null;
  }
}
