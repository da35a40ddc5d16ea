/*
 * Closes the sex and age dialog without saving anything when the cancel button is clicked.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.view.View;

class SexAgeCancelListener
  implements View.OnClickListener
{
  final SexAgeDialog dialog;

  SexAgeCancelListener(SexAgeDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view)
  {
    this.dialog.dismissDialog();
  }
}
