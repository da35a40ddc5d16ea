/*
 * Handles a tap on the second age-range button in the dialog that AgeRangeListener opens.
 */
package com.jalvadex.wxd.ui.homev3.secondlevel;

import android.view.View;

import com.jalvadex.wxd.base.task.user.SetSexAgeTask;

class Age26To36Listener
  implements View.OnClickListener
{
  final AgeRangeListener parent;

  Age26To36Listener(AgeRangeListener parent)
  {
    this.parent = parent;
  }

  @Override
  public void onClick(View view)
  {
    this.parent.activity.dialog.dismiss();
    // Sends sex 0 with age 2. SetAgeRange2Task writes age 2 into the cache when the task calls
    // onSexAgeSet.
    new SetSexAgeTask(this.parent.activity.activity, 0, 2).execute(new SetAgeRange2Task(this));
  }
}
