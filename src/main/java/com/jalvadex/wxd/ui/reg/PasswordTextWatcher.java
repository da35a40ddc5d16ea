/*
 * Rates the password field after every edit and mirrors the rating in the activity's views.
 * afterTextChanged passes the whole current text to PasswordStrengthChecker, writes a label for
 * the rating into the info text view, shows the low-strength error view only for Low, and then
 * calls the activity's updateSubmitButton. The other two TextWatcher callbacks do nothing. The
 * watcher reads the activity's view fields directly, so those fields must be bound before the
 * first edit.
 */
package com.jalvadex.wxd.ui.reg;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.ui.reg.model.PasswordStrength;
import com.jalvadex.wxd.ui.reg.model.PasswordStrengthChecker;

class PasswordTextWatcher implements TextWatcher {
    final VerifyPhoneNumberActivity activity;
    PasswordTextWatcher(VerifyPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The full text is rated, not the changed range, so typing, pasting and deleting give the
        // same rating for the same content.
        PasswordStrength strength = PasswordStrengthChecker.evaluate(s.toString());

        switch (strength) {
            case None:
                ViewUtils.setViewsVisible(false, activity.verify_password_tip_icon_imageView,
                        activity.verify_password_info_textView);
                activity.verify_password_info_textView.setText("密码不能为空");

                // INVISIBLE rather than GONE keeps the error view's space in the layout, so nearby
                // views do not shift when it appears.
                activity.verify_password_err_low_password_textView.setVisibility(View.INVISIBLE);
                break;
            case Low:
                ViewUtils.setViewsVisible(false, activity.verify_password_tip_icon_imageView,
                        activity.verify_password_info_textView);
                activity.verify_password_info_textView.setText("密码强度：低");

                // Low is the only rating that shows this error view.
                activity.verify_password_err_low_password_textView.setVisibility(View.VISIBLE);
                break;
            case Medium:
                ViewUtils.setViewsVisible(false, activity.verify_password_tip_icon_imageView,
                        activity.verify_password_info_textView);
                activity.verify_password_info_textView.setText("密码强度：中");

                activity.verify_password_err_low_password_textView.setVisibility(View.INVISIBLE);
                break;
            case High:
                ViewUtils.setViewsVisible(false, activity.verify_password_tip_icon_imageView,
                        activity.verify_password_info_textView);
                activity.verify_password_info_textView.setText("密码强度：高");

                activity.verify_password_err_low_password_textView.setVisibility(View.INVISIBLE);
                break;
        }

        // Runs for every rating, None included, after the labels have been set.
        activity.updateSubmitButton();
    }
}
