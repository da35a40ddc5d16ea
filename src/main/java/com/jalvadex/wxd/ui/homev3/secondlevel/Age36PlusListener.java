/*
 * Handles a tap on the third age-range button in the dialog that AgeRangeListener opens.
 */
package com.jalvadex.wxd.ui.homev3.secondlevel;

import android.view.View;

import com.jalvadex.wxd.base.task.user.SetSexAgeTask;

class Age36PlusListener
  implements View.OnClickListener
{
  final AgeRangeListener parent;

  Age36PlusListener(AgeRangeListener parent)
  {
    this.parent = parent;
  }

  @Override
  public void onClick(View view)
  {
    this.parent.activity.dialog.dismiss();
    // Sends sex 0 with age 3. SetAgeRange3Task writes age 3 into the cache when the task calls
    // onSexAgeSet.
    new SetSexAgeTask(this.parent.activity.activity, 0, 3).execute(new SetAgeRange3Task(this));
  }
}
