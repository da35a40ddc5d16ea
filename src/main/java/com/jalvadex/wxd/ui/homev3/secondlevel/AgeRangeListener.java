/*
 * Opens a dialog with three age-range buttons. Each button's listener sends its own range code (1,
 * 2 or 3) and then refreshes the activity.
 */
package com.jalvadex.wxd.ui.homev3.secondlevel;

import android.view.View;

import com.jalvadex.wxd.ui.base.dialog.Dialogs;

class AgeRangeListener
  implements View.OnClickListener
{
  final ImportantInfoActivity activity;

  AgeRangeListener(ImportantInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.rowButton3 = Dialogs.createButton(this.activity.activity, "0~25\u5C81", new Age0To25Listener(this));
    this.activity.rowButton4 = Dialogs.createButton(this.activity.activity, "26~36\u5C81", new Age26To36Listener(this));
    this.activity.rowButton5 = Dialogs.createButton(this.activity.activity, "36\u4EE5\u4E0A", new Age36PlusListener(this));
    // The buttons and the dialog are stored on the activity so that each child listener can reach
    // parent.activity.dialog and dismiss it before sending its change.
    this.activity.dialog = Dialogs.showDialogWithButtons(this.activity.activity, this.activity.rowButton3, this.activity.rowButton4, this.activity.rowButton5);
  }
}
