/*
 * Fills BindingCFTActivity's two text fields and OK button from source and routes OK clicks
 * through OkClickListener to performOkButton. findRequiredView looks each id up in source, so
 * inject needs the layout to be set already. reset nulls the same three fields.
 */
package com.jalvadex.wxd.ui.cft;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class BindingCFTActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.cft.BindingCFTActivity target, Object source) {
    target.binding_cft_qq_editText = (EditText) finder.findRequiredView(source, R.id.binding_cft_qq_editText, "field 'binding_cft_qq_editText'");
    target.binding_cft_id_editText = (EditText) finder.findRequiredView(source, R.id.binding_cft_id_editText, "field 'binding_cft_id_editText'");
    // The description names the field and method for the error raised when the view is missing.
    View view = finder.findRequiredView(source, R.id.ok_button, "field 'ok_button' and method 'perform_ok_button'");
    target.ok_button = (Button) view;
    view.setOnClickListener(
      new OkClickListener(target)
    );
  }

  public static void reset(com.jalvadex.wxd.ui.cft.BindingCFTActivity target) {
    target.binding_cft_qq_editText = null;
    target.binding_cft_id_editText = null;
    target.ok_button = null;
  }
}
