/*
 * Butter Knife binder for UserMicroMsgEditActivity. inject looks up four required views by
 * generated id and casts them into the target's fields. It sends OK clicks to saveWechat and
 * tv_open clicks to toggleDemoVisibility. reset clears the same four fields.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

// Generated code from Butter Knife. Do not modify!
public class UserMicroMsgEditActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.shop.UserMicroMsgEditActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427663, "field 'll_hide'");
    target.ll_hide = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131427708, "field 'contact_edit_micromsg_editText'");
    target.contact_edit_micromsg_editText = (EditText) view;
    view = finder.findRequiredView(source, 2131427412, "field 'ok_button' and method 'perform_ok_button'");
    target.ok_button = (Button) view;
    // Clicks on the OK button call saveWechat on the captured final target.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.saveWechat();
        }
      });
    view = finder.findRequiredView(source, 2131427662, "field 'tv_open' and method 'perform_open_button'");
    target.tv_open = (TextView) view;
    // Clicks on tv_open call toggleDemoVisibility on the same target.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.toggleDemoVisibility();
        }
      });
  }

  /**
   * Nulls each field set by inject; listeners already attached stay on their views.
   */
  public static void reset(com.jalvadex.wxd.ui.shop.UserMicroMsgEditActivity target) {
    target.ll_hide = null;
    target.contact_edit_micromsg_editText = null;
    target.ok_button = null;
    target.tv_open = null;
  }
}
