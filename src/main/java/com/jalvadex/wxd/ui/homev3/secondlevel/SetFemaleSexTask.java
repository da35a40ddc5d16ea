/*
 * Completion listener for the SetSexAgeTask that SexFemaleListener starts. It sets sex code 2 in
 * the cached UserInfo and redraws the activity.
 */
package com.jalvadex.wxd.ui.homev3.secondlevel;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.SetSexAgeListener;
import com.jalvadex.wxd.base.task.user.model.UserInfo;

class SetFemaleSexTask extends SetSexAgeListener
{
  final SexFemaleListener parent;

  SetFemaleSexTask(SexFemaleListener parent)
  {
    this.parent = parent;
  }

  @Override
  public void onSexAgeSet()
  {
    // Reads, edits and writes back under the key "User" plus the current uin, so each user's
    // cached record stays separate. Age is left as cached.
    UserInfo userInfo = (UserInfo)UserInfo.getFromSDB("User" + AppPrefs.getUin());
    userInfo.setSex(2);
    userInfo.saveToSDB("User" + AppPrefs.getUin());
    this.parent.parent.activity.bindUserInfo();
  }
}
