/*
 * Completion listener for SexAgeDialog's SetSexAgeTask. It copies the sent sex and age into the
 * dialog's UserInfo, saves it per user, then closes the dialog.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.SetSexAgeListener;

class SaveSexAgeTask extends SetSexAgeListener
{
  final SexAgeDialog owner;
  final int sex;
  final int age;

  SaveSexAgeTask(SexAgeDialog owner, int sex, int age)
  {
    this.owner = owner;
    this.sex = sex;
    this.age = age;
  }

  @Override
  public void onSexAgeSet() {
    // A group with no selection arrives as 0 and is stored as 0.
    this.owner.userInfo.setSex(this.sex);
    this.owner.userInfo.setAge(this.age);
    this.owner.userInfo.saveToSDB("User" + AppPrefs.getUin());
    this.owner.dialog.dismiss();
  }
}
