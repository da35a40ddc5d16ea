/*
 * Butter Knife binder for UserIncroductionEditActivity. inject looks up two required views by
 * generated id, casts them into the target's fields and sends OK clicks to saveIntroduction. reset
 * clears both fields.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

// Generated code from Butter Knife. Do not modify!
public class UserIncroductionEditActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.shop.UserIncroductionEditActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427670, "field 'contact_edit_introduction_editText'");
    target.contact_edit_introduction_editText = (EditText) view;
    view = finder.findRequiredView(source, 2131427412, "field 'ok_button' and method 'perform_ok_button'");
    target.ok_button = (Button) view;
    // The listener captures the final target, so each click calls saveIntroduction on that
    // activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.saveIntroduction();
        }
      });
  }

  /**
   * Only the fields are cleared; the listener stays attached to the button view.
   */
  public static void reset(com.jalvadex.wxd.ui.shop.UserIncroductionEditActivity target) {
    target.contact_edit_introduction_editText = null;
    target.ok_button = null;
  }
}
