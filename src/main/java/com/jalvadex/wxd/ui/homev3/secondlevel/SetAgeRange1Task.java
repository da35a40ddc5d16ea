/*
 * Completion listener for the SetSexAgeTask that Age0To25Listener starts. It sets age code 1 in
 * the cached UserInfo and redraws the activity.
 */
package com.jalvadex.wxd.ui.homev3.secondlevel;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.SetSexAgeListener;
import com.jalvadex.wxd.base.task.user.model.UserInfo;

class SetAgeRange1Task extends SetSexAgeListener
{
  final Age0To25Listener parent;

  SetAgeRange1Task(Age0To25Listener parent)
  {
    this.parent = parent;
  }

  @Override
  public void onSexAgeSet()
  {
    // Reads, edits and writes back under the key "User" plus the current uin, so each user's
    // cached record stays separate. Sex is left as cached.
    UserInfo userInfo = (UserInfo)UserInfo.getFromSDB("User" + AppPrefs.getUin());
    userInfo.setAge(1);
    userInfo.saveToSDB("User" + AppPrefs.getUin());
    this.parent.parent.activity.bindUserInfo();
  }
}
