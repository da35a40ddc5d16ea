/*
 * Forwards clicks to ShopCertificationActivity.onIntegrityActiveClick. The listener keeps only the
 * activity reference and holds no state of its own.
 */
package com.jalvadex.wxd.ui.homev3.secondlevel;

import android.view.View;

final class IntegrityActiveListener
  implements View.OnClickListener
{
  final ShopCertificationActivity activity;

  IntegrityActiveListener(ShopCertificationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onIntegrityActiveClick();
  }
}
