/*
 * Dialog button handler that first marks the dialog as not showing through setDialogShowing, then
 * calls showUpdateDialog for the stored name.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.content.DialogInterface;

class ConfirmClickListener
  implements DialogInterface.OnClickListener
{
  final VersionCheckCallback owner;
  final String name;

  ConfirmClickListener(VersionCheckCallback owner, String name)
  {
    this.owner = owner;
    this.name = name;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    this.owner.owner.setDialogShowing(dialogInterface, false);
    // UpdateOkCallback makes this same call with true, while this path passes false.
    this.owner.owner.showUpdateDialog(this.name, false);
  }
}
