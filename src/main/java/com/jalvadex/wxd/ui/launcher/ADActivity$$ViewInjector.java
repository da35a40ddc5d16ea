/*
 * Binds the ad screen's image and skip button onto an ADActivity and wires their clicks: a tap on
 * the image reaches onAdClick through AdClickListener, a tap on the button reaches onSkipClick
 * through AdSkipListener. reset nulls both fields again.
 */
package com.jalvadex.wxd.ui.launcher;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class ADActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.launcher.ADActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the bound layout must hold both views.
    view = finder.findRequiredView(source, R.id.ads_imageView, "field 'ads_imageView' and method 'perform_ads_imageView'");
    target.ads_imageView = (ImageView) view;
    view.setOnClickListener(new AdClickListener(target));
    view = finder.findRequiredView(source, R.id.ads_jump_button, "field 'ads_jump_button' and method 'perform_ads_jump_button'");
    target.ads_jump_button = (ImageButton) view;
    view.setOnClickListener(new AdSkipListener(target));
  }

  public static void reset(com.jalvadex.wxd.ui.launcher.ADActivity target) {
    target.ads_imageView = null;
    target.ads_jump_button = null;
  }
}
