/*
 * Handles a tap on the second button of SexChoiceListener's dialog.
 */
package com.jalvadex.wxd.ui.homev3.secondlevel;

import android.view.View;

import com.jalvadex.wxd.base.task.user.SetSexAgeTask;

class SexFemaleListener
  implements View.OnClickListener
{
  final SexChoiceListener parent;

  SexFemaleListener(SexChoiceListener parent)
  {
    this.parent = parent;
  }

  @Override
  public void onClick(View view)
  {
    this.parent.activity.dialog.dismiss();
    // Sends sex 2 with age 0. SetFemaleSexTask writes sex 2 into the cache when the task calls
    // back.
    new SetSexAgeTask(this.parent.activity.activity, 2, 0).execute(new SetFemaleSexTask(this));
  }
}
