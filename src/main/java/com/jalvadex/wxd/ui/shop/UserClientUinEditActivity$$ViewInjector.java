/*
 * Binds the service QQ input, OK button, hidden preview section and toggle text of a
 * UserClientUinEditActivity by id. It also wires two clicks: the OK button calls saveClientUin and
 * the toggle text calls toggleDetails. The reset method nulls the four fields but leaves the click
 * listeners on their views.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class UserClientUinEditActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.shop.UserClientUinEditActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contact_edit_clientuin_editText, "field 'contact_edit_clientuin_editText'");
    target.contact_edit_clientuin_editText = (EditText) view;
    // The quoted text names the field and the method bound to this view, for the error raised when
    // the id is missing.
    view = finder.findRequiredView(source, R.id.ok_button, "field 'ok_button' and method 'perform_ok_button'");
    target.ok_button = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          // The listener holds the final target, so the activity runs this method whenever the OK
          // button is tapped.
          target.saveClientUin();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_hide, "field 'll_hide'");
    target.ll_hide = (LinearLayout) view;
    // Like the OK button, this view is both stored in a field and given a click listener.
    view = finder.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'perform_open_button'");
    target.tv_open = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          // Each tap flips the preview section, so two taps bring it back to how it was.
          target.toggleDetails();
        }
      });
  }

  public static void reset(com.jalvadex.wxd.ui.shop.UserClientUinEditActivity target) {
    target.contact_edit_clientuin_editText = null;
    target.ok_button = null;
    target.ll_hide = null;
    target.tv_open = null;
  }
}
