/*
 * Opens a two-button dialog for choosing sex. The first button sends sex code 1 through
 * SexMaleListener, and the second sends code 2 through SexFemaleListener.
 */
package com.jalvadex.wxd.ui.homev3.secondlevel;

import android.view.View;

import com.jalvadex.wxd.ui.base.dialog.Dialogs;

class SexChoiceListener
  implements View.OnClickListener
{
  final ImportantInfoActivity activity;

  SexChoiceListener(ImportantInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.rowButton1 = Dialogs.createButton(this.activity.activity, "\u5E05\u54E5", new SexMaleListener(this));
    this.activity.rowButton2 = Dialogs.createButton(this.activity.activity, "\u7F8E\u5973", new SexFemaleListener(this));
    // The dialog is kept on the activity so that the chosen button's listener can dismiss it
    // before it sends the change.
    this.activity.dialog = Dialogs.showDialogWithButtons(this.activity.activity, this.activity.rowButton1, this.activity.rowButton2);
  }
}
