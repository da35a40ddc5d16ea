/*
 * Handles the outcome of a registration request made from the password screen. On failure it shows
 * the given message in the password info text and ignores the numeric code. On success it returns
 * the phone number and password to the caller with RESULT_OK, then closes the screen.
 */
package com.jalvadex.wxd.ui.reg;

import android.content.Intent;

import com.jalvadex.wxd.base.task.account.RegisterCallback;
import com.jalvadex.wxd.base.tip.ViewUtils;

class PasswordSaveCallback extends RegisterCallback
{
    final PasswordActivity activity;

    PasswordSaveCallback(PasswordActivity passwordactivity)
    {
        activity = passwordactivity;
    }

    @Override
    public void onError(int i, String s)
    {
        ViewUtils.setViewsVisible(false, activity.verify_password_tip_icon_imageView, activity.verify_password_info_textView);
        activity.verify_password_info_textView.setText(s);
    }

    @Override
    public void onRegistered()
    {
        Intent intent = new Intent();
        intent.putExtra("INTENT_PHONE_NUM", activity.mobile);
        // The password is read when the request succeeds, so it is the field's current trimmed
        // text.
        intent.putExtra("INTENT_PHONE_PWD", activity.verify_password_password_editText.getText().toString().trim());
        activity.setResult(-1, intent);
        activity.finish();
    }
}
