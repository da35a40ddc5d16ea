/*
 * inject looks up six views by id and stores five as FrameLayout and the logout view as Button in
 * SettingsActivity's fields. It gives each view its own click listener built around the activity.
 * A view of another type makes its cast fail. reset sets all six fields to null.
 */
package com.jalvadex.wxd.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife.Finder;

public class SettingsActivity$$ViewInjector
{
  public static void inject(Finder finder, final SettingsActivity target, Object source)
  {
    // The third argument is only the text used in the error when the view is missing.
    View view1 = finder.findRequiredView(source, 2131427653, "field 'setting_item_1' and method 'test'");
    target.setting_item_1 = ((FrameLayout)view1);
    view1.setOnClickListener(new SettingsTestClickListener(target));
    View view2 = finder.findRequiredView(source, 2131427654, "field 'setting_item_2' and method 'test'");
    target.setting_item_2 = ((FrameLayout)view2);
    view2.setOnClickListener(new SettingsTestItemClickListener(target));
    View view3 = finder.findRequiredView(source, 2131427655, "field 'setting_item_3' and method 'clickUpdate'");
    target.setting_item_3 = ((FrameLayout)view3);
    // Only the third row gets the update listener. The other rows and the logout button get
    // separate listener classes.
    view3.setOnClickListener(new SettingsUpdateClickListener(target));
    View view4 = finder.findRequiredView(source, 2131427656, "field 'setting_item_4' and method 'test'");
    target.setting_item_4 = ((FrameLayout)view4);
    view4.setOnClickListener(new SettingsTestRowClickListener(target));
    View view5 = finder.findRequiredView(source, 2131427657, "field 'setting_item_5' and method 'test'");
    target.setting_item_5 = ((FrameLayout)view5);
    view5.setOnClickListener(new SettingsTestViewClickListener(target));
    View view6 = finder.findRequiredView(source, 2131427658, "field 'setting_logout' and method 'logout'");
    target.setting_logout = ((Button)view6);
    view6.setOnClickListener(new SettingsLogoutClickListener(target));
  }

  /**
   * Only the references are cleared here; the listeners set in inject stay on the views.
   */
  public static void reset(SettingsActivity target)
  {
    target.setting_item_1 = null;
    target.setting_item_2 = null;
    target.setting_item_3 = null;
    target.setting_item_4 = null;
    target.setting_item_5 = null;
    target.setting_logout = null;
  }
}
