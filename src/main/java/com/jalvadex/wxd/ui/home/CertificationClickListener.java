/*
 * Forwards a click on any view it is attached to into CertificationActivity.submitCertification,
 * whichever view was clicked.
 */
package com.jalvadex.wxd.ui.home;

import android.view.View;

final class CertificationClickListener implements View.OnClickListener {
  final CertificationActivity activity;

  CertificationClickListener(CertificationActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(
    View view) {
    activity.submitCertification();
  }
}
