/*
 * Forwards clicks to ShopCertificationActivity.onQqPayInactiveClick and keeps only the activity
 * reference as state.
 */
package com.jalvadex.wxd.ui.homev3.secondlevel;

import android.view.View;

final class QqPayInactiveListener
  implements View.OnClickListener
{
  final ShopCertificationActivity activity;

  QqPayInactiveListener(ShopCertificationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onQqPayInactiveClick();
  }
}
