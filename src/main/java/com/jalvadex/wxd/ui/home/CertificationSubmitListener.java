/*
 * Click listener that calls sendSmsCode() on the CertificationActivity it was built with; the
 * clicked view itself is not used.
 */
package com.jalvadex.wxd.ui.home;

import android.view.View;

final class CertificationSubmitListener implements View.OnClickListener {
    final CertificationActivity this$0;

    CertificationSubmitListener(CertificationActivity certificationActivity) {
        this.this$0 = certificationActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.this$0.sendSmsCode();
    }
}
