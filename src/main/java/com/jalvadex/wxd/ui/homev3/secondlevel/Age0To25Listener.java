/*
 * Handles a tap on the first age-range button in the dialog that AgeRangeListener opens.
 */
package com.jalvadex.wxd.ui.homev3.secondlevel;

import android.view.View;

import com.jalvadex.wxd.base.task.user.SetSexAgeTask;

class Age0To25Listener
  implements View.OnClickListener
{
  final AgeRangeListener parent;

  Age0To25Listener(AgeRangeListener parent)
  {
    this.parent = parent;
  }

  @Override
  public void onClick(View view)
  {
    this.parent.activity.dialog.dismiss();
    // Sends sex 0 with age 1. SetAgeRange1Task writes age 1 into the cache when the task calls
    // onSexAgeSet.
    new SetSexAgeTask(this.parent.activity.activity, 0, 1).execute(new SetAgeRange1Task(this));
  }
}
