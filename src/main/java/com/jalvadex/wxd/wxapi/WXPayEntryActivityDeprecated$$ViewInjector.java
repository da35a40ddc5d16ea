/*
 * Binds the deprecated payment page's two buttons. For each one it looks up the required view in
 * the source, stores it in the page's button field and attaches the listener that calls gotoHome
 * or share. reset clears both fields so the page no longer holds the views.
 */
package com.jalvadex.wxd.wxapi;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;

public class WXPayEntryActivityDeprecated$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.wxapi.WXPayEntryActivityDeprecated target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427733, "field 'goto_home_button' and method 'perform_goto_home_button'");
    target.goto_home_button = (Button) view;
    view.setOnClickListener(
      new com.jalvadex.wxd.wxapi.GotoHomeClickListener(target)
    );
    view = finder.findRequiredView(source, 2131427732, "field 'share_button' and method 'perform_share_button'");
    target.share_button = (Button) view;
    view.setOnClickListener(
      new com.jalvadex.wxd.wxapi.ShareClickListener(target)
    );
  }

  public static void reset(com.jalvadex.wxd.wxapi.WXPayEntryActivityDeprecated target) {
    target.goto_home_button = null;
    target.share_button = null;
  }
}
