/*
 * Binds the fourteen views of CertificationActivity by id, casting each one to its field's
 * declared type, and sets click listeners on the submit and send-code buttons. Every lookup goes
 * through findRequiredView, which fails with the quoted description when the layout lacks the id.
 * The layout must therefore contain every id, and each view must match its cast. reset nulls all
 * fourteen fields.
 */
package com.jalvadex.wxd.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class CertificationActivity$$ViewInjector {
  /**
   * The lookups run in a fixed order and stop at the first missing id, so the fields after it stay
   * unset.
   */
  public static void inject(Finder finder, final CertificationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.certification_verifying_textView, "field 'certification_verifying_textView'");
    // Each pair of lines finds a view by its R.id, then casts and stores it; a view of a different
    // class throws ClassCastException at the cast.
    target.certification_verifying_textView = (TextView) view;
    view = finder.findRequiredView(source, R.id.certification_fail_textView, "field 'certification_fail_textView'");
    target.certification_fail_textView = (TextView) view;
    view = finder.findRequiredView(source, R.id.certification_verifyed_textView, "field 'certification_verifyed_textView'");
    target.certification_verifyed_textView = (TextView) view;
    view = finder.findRequiredView(source, R.id.certification_hide_element1, "field 'certification_hide_element1'");
    target.certification_hide_element1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.certification_name_editText, "field 'certification_name_editText'");
    target.certification_name_editText = (EditText) view;
    view = finder.findRequiredView(source, R.id.certification_id_editText, "field 'certification_id_editText'");
    target.certification_id_editText = (EditText) view;
    view = finder.findRequiredView(source, R.id.certification_hide_element2, "field 'certification_hide_element2'");
    target.certification_hide_element2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.certification_phone_editText, "field 'certification_phone_editText'");
    target.certification_phone_editText = (EditText) view;
    view = finder.findRequiredView(source, R.id.certification_code_editText, "field 'certification_code_editText'");
    target.certification_code_editText = (EditText) view;
    view = finder.findRequiredView(source, R.id.ok_button, "field 'ok_button' and method 'perform_ok_button'");
    target.ok_button = (Button) view;
    // ok_button gets a CertificationClickListener and certification_phone_but gets a
    // CertificationSubmitListener; each listener receives the target and is set right after its
    // button is cast.
    view.setOnClickListener( new CertificationClickListener(target));
    view = finder.findRequiredView(source, R.id.certification_phone_but, "field 'certification_phone_but' and method 'perform_certification_phone_but'");
    target.certification_phone_but = (Button) view;
    view.setOnClickListener( new CertificationSubmitListener(target));
    view = finder.findRequiredView(source, R.id.certification_hide_element4, "field 'certification_hide_element4'");
    target.certification_hide_element4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.certification_hide_element3, "field 'certification_hide_element3'");
    target.certification_hide_element3 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.certification_hide_element5, "field 'certification_hide_element5'");
    target.certification_hide_element5 = (LinearLayout) view;
  }

  /**
   * Clears every field that inject sets, so the activity holds no view references afterwards; the
   * click listeners set on the views are left as they are.
   */
  public static void reset(CertificationActivity target) {
    target.certification_verifying_textView = null;
    target.certification_fail_textView = null;
    target.certification_verifyed_textView = null;
    target.certification_hide_element1 = null;
    target.certification_name_editText = null;
    target.certification_id_editText = null;
    target.certification_hide_element2 = null;
    target.certification_phone_editText = null;
    target.certification_code_editText = null;
    target.ok_button = null;
    target.certification_phone_but = null;
    target.certification_hide_element4 = null;
    target.certification_hide_element3 = null;
    target.certification_hide_element5 = null;
  }
}
