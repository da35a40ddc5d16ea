/*
 * Grades the password field's contents as they change and writes a matching strength message into
 * the password screen's info text. Only afterTextChanged does any work. It passes the whole
 * untrimmed text to PasswordStrengthChecker and picks one of four messages from the returned
 * level. The other two callbacks are empty and exist only because TextWatcher requires them.
 */
package com.jalvadex.wxd.ui.reg;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.ui.reg.model.PasswordStrength;
import com.jalvadex.wxd.ui.reg.model.PasswordStrengthChecker;

class PasswordStrengthWatcher implements TextWatcher
{
    final PasswordActivity activity;

    PasswordStrengthWatcher(PasswordActivity passwordactivity)
    {
        activity = passwordactivity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // This runs after the edit has been applied, so the grade covers the full current text,
        // including any leading or trailing spaces.
        PasswordStrength strength = PasswordStrengthChecker.evaluate(editable.toString());
        switch(strength)
        {
        case None:
            ViewUtils.setViewsVisible(false, activity.verify_password_tip_icon_imageView, activity.verify_password_info_textView);
            activity.verify_password_info_textView.setText("\u5BC6\u7801\u4E0D\u80FD\u4E3A\u7A7A");
            break;

        case Low:
            ViewUtils.setViewsVisible(false, activity.verify_password_tip_icon_imageView, activity.verify_password_info_textView);
            activity.verify_password_info_textView.setText("\u5BC6\u7801\u5F3A\u5EA6\uFF1A\u4F4E");
            break;

        case Medium:
            ViewUtils.setViewsVisible(false, activity.verify_password_tip_icon_imageView, activity.verify_password_info_textView);
            activity.verify_password_info_textView.setText("\u5BC6\u7801\u5F3A\u5EA6\uFF1A\u4E2D");
            break;

        case High:
            ViewUtils.setViewsVisible(false, activity.verify_password_tip_icon_imageView, activity.verify_password_info_textView);
            activity.verify_password_info_textView.setText("\u5BC6\u7801\u5F3A\u5EA6\uFF1A\u9AD8");
            break;

        // Any other level leaves the previous message in place.
        default:
            break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
