/*
 * Handles a tap on the first button of SexChoiceListener's dialog.
 */
package com.jalvadex.wxd.ui.homev3.secondlevel;

import android.view.View;

import com.jalvadex.wxd.base.task.user.SetSexAgeTask;

class SexMaleListener
  implements View.OnClickListener
{
  final SexChoiceListener parent;

  SexMaleListener(SexChoiceListener parent)
  {
    this.parent = parent;
  }

  @Override
  public void onClick(View view)
  {
    this.parent.activity.dialog.dismiss();
    // Sends sex 1 with age 0. SetMaleSexTask writes sex 1 into the cache when the task calls back.
    new SetSexAgeTask(this.parent.activity.activity, 1, 0).execute(new SetMaleSexTask(this));
  }
}
