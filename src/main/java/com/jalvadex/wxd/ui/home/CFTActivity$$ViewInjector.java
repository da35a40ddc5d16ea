/*
 * Binds CFTActivity's active and inactive layouts by id. findRequiredView fails with the quoted
 * field description when a view is missing, and reset drops both references.
 */
package com.jalvadex.wxd.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class CFTActivity$$ViewInjector {
  public static void inject(Finder finder, final CFTActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.active, "field 'active'");
    target.active = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.inactive, "field 'inactive'");
    target.inactive = (LinearLayout) view;
  }

  public static void reset(CFTActivity target) {
    target.active = null;
    target.inactive = null;
  }
}
