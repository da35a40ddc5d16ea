/*
 * Binds the two deposit panels of an IntegrityActivity from a source by id and casts each to
 * LinearLayout; reset nulls both. A missing id makes findRequiredView fail with the given
 * description.
 */
package com.jalvadex.wxd.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class IntegrityActivity$$ViewInjector {
  public static void inject(Finder finder, IntegrityActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.integrity_active, "field 'integrity_active'");
    target.integrity_active = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.integrity_inactive, "field 'integrity_inactive'");
    target.integrity_inactive = (LinearLayout) view;
  }

  /**
   * After this, applyDepositState must not run until inject binds both fields again.
   */
  public static void reset(IntegrityActivity target) {
    target.integrity_active = null;
    target.integrity_inactive = null;
  }
}
