/*
 * Forwards clicks to ShopCertificationActivity.onCertificationInactiveClick. The listener keeps
 * only the activity reference and holds no state of its own.
 */
package com.jalvadex.wxd.ui.homev3.secondlevel;

import android.view.View;

final class CertificationInactiveListener
  implements View.OnClickListener
{
  final ShopCertificationActivity activity;

  CertificationInactiveListener(ShopCertificationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onCertificationInactiveClick();
  }
}
