/*
 * OK handler that asks the owner's owner to show the update dialog for the stored name, passing
 * true where ConfirmClickListener passes false.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import com.jalvadex.base.ui.dialog.OkCallback;

class UpdateOkCallback
  implements OkCallback
{
  final VersionCheckCallback owner;
  final String name;

  UpdateOkCallback(VersionCheckCallback owner, String name)
  {
    this.owner = owner;
    this.name = name;
  }

  @Override
  public void ok() {
    this.owner.owner.showUpdateDialog(this.name, true);
  }
}
