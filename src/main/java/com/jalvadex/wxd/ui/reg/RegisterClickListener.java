/*
 * Click listener that forwards every click to the verify-phone screen's onRegisterClick, which
 * validates the form and submits it.
 */
package com.jalvadex.wxd.ui.reg;

import android.view.View;

final class RegisterClickListener
    implements android.view.View.OnClickListener
{
    final VerifyPhoneNumberActivity activity;

    RegisterClickListener(VerifyPhoneNumberActivity verifyphonenumberactivity)
    {
        activity = verifyphonenumberactivity;
    }

    public void onClick(View view)
    {
        activity.onRegisterClick();
    }
}
