/*
 * Click listener that forwards every click to the verify-phone screen's onProtocolClick, which
 * opens the agreement page.
 */
package com.jalvadex.wxd.ui.reg;

import android.view.View;

final class ProtocolClickListener
    implements android.view.View.OnClickListener
{
    final VerifyPhoneNumberActivity activity;

    ProtocolClickListener(VerifyPhoneNumberActivity verifyphonenumberactivity)
    {
        activity = verifyphonenumberactivity;
    }

    public void onClick(View view)
    {
        activity.onProtocolClick();
    }
}
