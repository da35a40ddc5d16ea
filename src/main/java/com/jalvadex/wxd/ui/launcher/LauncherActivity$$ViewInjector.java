/*
 * Binds the launcher's text view and channel logo view onto a LauncherActivity; reset nulls both
 * fields again. Neither view gets a click listener.
 */
package com.jalvadex.wxd.ui.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class LauncherActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.launcher.LauncherActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.launcher_img, "field 'launcher_img'");
    target.launcher_img = (TextView) view;
    // The logo view must be in the layout even when hidden, because onCreate sets its visibility
    // for any non-null channel.
    view = finder.findRequiredView(source, R.id.ic_channal, "field 'ic_channal'");
    target.ic_channal = (ImageView) view;
  }

  public static void reset(com.jalvadex.wxd.ui.launcher.LauncherActivity target) {
    target.launcher_img = null;
    target.ic_channal = null;
  }
}
