/*
 * Binds the settings list view and the logout button of SettingsMainFragment. The button's clicks
 * go to a MainFragmentClickListener built with the fragment. reset sets both fields to null.
 */
package com.jalvadex.wxd.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

public class SettingsMainFragment$$ViewInjector
{
  public static void inject(Finder finder, final SettingsMainFragment target, Object source)
  {
    target.settings_list_view = ((ListView)finder.findRequiredView(source, 2131427879, "field 'settings_list_view'"));
    View view = finder.findRequiredView(source, 2131427880, "field 'settings_logout_button' and method 'perform_settings_logout_button'");
    target.settings_logout_button = ((Button)view);
    // Only the button gets a listener here. List item clicks are wired by the fragment itself.
    view.setOnClickListener(new MainFragmentClickListener(target));
  }

  public static void reset(SettingsMainFragment target)
  {
    target.settings_list_view = null;
    target.settings_logout_button = null;
  }
}
