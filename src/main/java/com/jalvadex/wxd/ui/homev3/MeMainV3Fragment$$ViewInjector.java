/*
 * Binds the Me tab's title, four row containers and settings button to MeMainV3Fragment's fields
 * through a ButterKnife Finder. Only the settings button gets a click listener; the rows inside
 * the containers are built later by the fragment itself. reset clears the six fields that inject
 * set.
 */
package com.jalvadex.wxd.ui.homev3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class MeMainV3Fragment$$ViewInjector {
  public static void inject(Finder finder, final MeMainV3Fragment target, Object source) {
    // Each findRequiredView call fails, with the given description, when the layout lacks the id;
    // the cast needs the view to be of the field's type.
    target.tab_me_title_textView = (TextView) finder.findRequiredView(source, R.id.tab_me_title_textView, "field 'tab_me_title_textView'");
    target.tab_me_main_frame1_container = (LinearLayout) finder.findRequiredView(source, R.id.tab_me_main_frame1_container, "field 'tab_me_main_frame1_container'");
    target.tab_me_main_frame2_container = (LinearLayout) finder.findRequiredView(source, R.id.tab_me_main_frame2_container, "field 'tab_me_main_frame2_container'");
    target.tab_me_main_frame3_container = (LinearLayout) finder.findRequiredView(source, R.id.tab_me_main_frame3_container, "field 'tab_me_main_frame3_container'");
    target.tab_me_main_frame4_container = (LinearLayout) finder.findRequiredView(source, R.id.tab_me_main_frame4_container, "field 'tab_me_main_frame4_container'");
    View view;
    view = finder.findRequiredView(source, R.id.tab_me_settings_button, "field 'tab_me_settings_button' and method 'perform_tab_me_settings_button'");
    target.tab_me_settings_button = (ImageButton) view;
    // SettingsClickListener calls target.onSettingsClick, which opens SettingsMainActivity.
    view.setOnClickListener(new SettingsClickListener(target));
  }

  /**
   * Nulls every field bound by inject; the listener remains on the settings view.
   */
  public static void reset(MeMainV3Fragment target) {
    target.tab_me_title_textView = null;
    target.tab_me_main_frame1_container = null;
    target.tab_me_main_frame2_container = null;
    target.tab_me_main_frame3_container = null;
    target.tab_me_main_frame4_container = null;
    target.tab_me_settings_button = null;
  }
}
