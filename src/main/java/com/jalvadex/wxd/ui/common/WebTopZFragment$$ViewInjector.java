/*
 * Binds and clears WebTopZFragment's container field. inject looks up the required FrameLayout by
 * its resource id, and reset sets the field back to null.
 */
package com.jalvadex.wxd.ui.common;

import android.widget.FrameLayout;

import butterknife.ButterKnife;

public class WebTopZFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, WebTopZFragment target, Object source)
  {
    target.container = ((FrameLayout)finder.findRequiredView(source, 2131427504, "field 'container'"));
  }

  public static void reset(WebTopZFragment target)
  {
    target.container = null;
  }
}
