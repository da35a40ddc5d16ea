/*
 * Binds ShareSettingActivity's two text fields, two layouts, OK button and expand toggle by id. It
 * attaches ShareOkClickListener to the button and ShareToggleClickListener to the toggle text.
 * ButterKnife.inject in onCreate leads here, so these fields are set before loadShareSettings
 * runs. reset nulls all six fields but leaves the click listeners on the views.
 */
package com.jalvadex.wxd.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvadex.wxd.R;

public class ShareSettingActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing one of these ids fails here instead of leaving a
   * field null.
   */
  public static void inject(ButterKnife.Finder finder, final ShareSettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_setting_shop, "field 'share_setting_shop'");
    target.share_setting_shop = (EditText) view;
    view = finder.findRequiredView(source, R.id.share_setting_item, "field 'share_setting_item'");
    target.share_setting_item = (EditText) view;
    view = finder.findRequiredView(source, R.id.bottom_panel, "field 'bottom_panel'");
    target.bottom_panel = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ok_button, "field 'ok_button' and method 'perform_ok_button'");
    target.ok_button = (Button) view;
    view.setOnClickListener(new ShareOkClickListener(target));
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'perform_open_button'");
    target.tv_open = (TextView) view;
    view.setOnClickListener(new ShareToggleClickListener(target));
    view = finder.findRequiredView(source, R.id.ll_hide, "field 'll_hide'");
    target.ll_hide = (LinearLayout) view;
  }

  public static void reset(ShareSettingActivity target) {
    target.share_setting_shop = null;
    target.share_setting_item = null;
    target.bottom_panel = null;
    target.ok_button = null;
    target.tv_open = null;
    target.ll_hide = null;
  }
}
