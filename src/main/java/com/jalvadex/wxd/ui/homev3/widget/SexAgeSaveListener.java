/*
 * Runs saveChoices on the owning SexAgeDialog when the confirm button is clicked.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.view.View;

class SexAgeSaveListener
  implements View.OnClickListener
{
  final SexAgeDialog dialog;

  SexAgeSaveListener(SexAgeDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view)
  {
    this.dialog.saveChoices();
  }
}
