/*
 * Shows a dialog asking for sex and age, with two radio groups and confirm and cancel buttons.
 * Callers check shouldShowDialog and then call showDialog, which inflates the view once and
 * records that collection was closed. Confirm maps the checked radio buttons to codes and sends
 * them with SetSexAgeTask, and SaveSexAgeTask then stores them in the cached UserInfo and closes
 * the dialog. Cancel only dismisses it.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.SetSexAgeTask;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.base.tip.ViewUtils;

public class SexAgeDialog
{
  private View contentView;
  /**
   * Package-private so that SaveSexAgeTask can close it. It is null until showDialog runs.
   */
  Dialog dialog;
  private RadioGroup sexGroup;
  private RadioGroup ageGroup;
  private Button confirmButton;
  private Button cancelButton;
  private Activity activity;
  /**
   * Read once at construction from the per-user cache. shouldShowDialog and SaveSexAgeTask both
   * use this same instance.
   */
  UserInfo userInfo = (UserInfo)UserInfo.getFromSDB("User" + AppPrefs.getUin());

  public SexAgeDialog(Activity activity)
  {
    this.activity = activity;
  }

  private void initView() {
    // The view is inflated and wired only once. Later showDialog calls reuse it, along with any
    // earlier radio selections.
    if (contentView == null) {
      contentView = activity.getLayoutInflater().inflate(R.layout.sex_age_dialog, null);
      sexGroup = ((RadioGroup)ViewUtils.findView(contentView, R.id.sexGroup));
      ageGroup = ((RadioGroup)ViewUtils.findView(contentView, R.id.ageGroup));
      confirmButton = ((Button)ViewUtils.findView(contentView, R.id.confirmButton));
      confirmButton.setOnClickListener(new SexAgeSaveListener(this));
      cancelButton = ((Button)ViewUtils.findView(contentView, R.id.cancelButton));
      cancelButton.setOnClickListener(new SexAgeCancelListener(this));
    }
  }

  final void saveChoices()
  {
    // 0 stands for "not chosen"
    int i = 0;
    int j = 0;

    // An unchecked group returns -1 from getCheckedRadioButtonId, which matches no case and leaves
    // the code at 0.
    switch (sexGroup.getCheckedRadioButtonId()) {
      case R.id.male:
        i = 1;
        break;
      case R.id.female:
        i = 2;
        break;
    }

    switch (ageGroup.getCheckedRadioButtonId()) {
      case R.id.age1:
        j = 1;
        break;
      case R.id.age2:
        j = 2;
        break;
      case R.id.age3:
        j = 3;
    }

    // The dialog stays open until the task calls SaveSexAgeTask.onSexAgeSet.
    new SetSexAgeTask(this.activity, i, j).execute(new SaveSexAgeTask(this, i, j));
  }

  final void dismissDialog()
  {
    this.dialog.dismiss();
  }

  public boolean shouldShowDialog()
  {
    // True only when collection is not closed and age or sex is still 0. For example, age 2 with
    // sex 0 gives true.
    return (!AppPrefs.isInfoCollectionClosed(this.activity)) && ((this.userInfo.getAge() == 0) || (this.userInfo.getSex() == 0));
  }

  public void showDialog()
  {
    initView();
    this.dialog = new Dialog(this.activity, R.style.FullHeightDialog);
    this.dialog.setContentView(this.contentView);
    this.dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
    this.dialog.show();
    // Collection is recorded as closed as soon as the dialog appears, whether or not the user
    // later saves.
    AppPrefs.setInfoCollectionClosed(true, this.activity);
  }
}
