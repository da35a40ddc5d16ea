/*
 * Forwards clicks to ShopCertificationActivity.onIntegrityInactiveClick. The listener keeps only
 * the activity reference and holds no state of its own.
 */
package com.jalvadex.wxd.ui.homev3.secondlevel;

import android.view.View;

final class IntegrityInactiveListener
  implements View.OnClickListener
{
  final ShopCertificationActivity activity;

  IntegrityInactiveListener(ShopCertificationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onIntegrityInactiveClick();
  }
}
