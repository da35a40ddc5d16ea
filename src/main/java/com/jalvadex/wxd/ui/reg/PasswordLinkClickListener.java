/*
 * Click listener that passes each click, whatever the view, to the password screen's
 * onRegisterClick.
 */
package com.jalvadex.wxd.ui.reg;

import android.view.View;

final class PasswordLinkClickListener implements View.OnClickListener
{
    final PasswordActivity activity;

    PasswordLinkClickListener(com.jalvadex.wxd.ui.reg.PasswordActivity passwordactivity)
    {
        activity = passwordactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onRegisterClick();
    }
}
