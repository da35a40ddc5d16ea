/*
 * Click listener that forwards every click, whichever view fired it, to the verify-phone screen's
 * onGetCodeClick.
 */
package com.jalvadex.wxd.ui.reg;

import android.view.View;

final class GetCodeClickListener
    implements android.view.View.OnClickListener
{
    final VerifyPhoneNumberActivity activity;

    GetCodeClickListener(VerifyPhoneNumberActivity verifyphonenumberactivity)
    {
        activity = verifyphonenumberactivity;
    }

    public void onClick(View view)
    {
        activity.onGetCodeClick();
    }
}
