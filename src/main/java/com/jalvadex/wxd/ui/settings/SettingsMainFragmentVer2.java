/*
 * Drives the settings screen: it shows and toggles the per-user push preference, runs the version
 * check and download, and opens the help, feedback, about, share-setting, move and store pages.
 * refreshButtons runs from onViewCreated and decides which push button and which update icon are
 * visible; togglePush later flips the same stored push record. Tapping update runs checkForUpdate,
 * whose VersionCheckCallback may call back into startUpdate. The UpdateCallback methods then
 * dismiss the dialog that startUpdate stored.
 */
package com.jalvadex.wxd.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.base.util.ChannelUtils;
import com.jalvadex.base.util.DensityUtil;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.push.PushSettings;
import com.jalvadex.wxd.base.task.user.VersionTask;
import com.jalvadex.wxd.ui.base.SlidingMenuContentFragment;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.common.share.ShareDialog;
import com.jalvadex.wxd.ui.common.share.model.ShareBuilder;
import com.jalvadex.wxd.ui.settings.update.UpdateCallback;
import com.jalvadex.wxd.ui.settings.update.UpdateProgressDialog;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;

public class SettingsMainFragmentVer2 extends SlidingMenuContentFragment implements
    UpdateCallback {

  public static int requestCode = 2107;
  @InjectView(R.id.settings_logout_button)
  Button settings_logout_button;
  @InjectView(R.id.settings_push_on_button)
  Button settings_push_on_button;
  @InjectView(R.id.settings_push_off_button)
  Button settings_push_off_button;
  @InjectView(R.id.settings_share_button)
  Button settings_share_button;
  @InjectView(R.id.settings_move_button)
  Button settings_move_button;
  @InjectView(R.id.settings_help_button)
  Button settings_help_button;
  @InjectView(R.id.settings_feedback_button)
  Button settings_feedback_button;
  @InjectView(R.id.settings_update_button)
  Button settings_update_button;
  @InjectView(R.id.settings_about_button)
  Button settings_about_button;
  @InjectView(R.id.settings_evaluate_button)
  Button settings_evaluate_button;
  @InjectView(R.id.settings_recommend)
  Button settings_recommend;

  /**
   * Holds the most recent download dialog, and each startUpdate call replaces it. The three
   * UpdateCallback methods dismiss whichever dialog is current and do nothing while this is still
   * null.
   */
  private UpdateProgressDialog updateChecker;
  /**
   * Loaded in refreshButtons and changed by togglePush, so togglePush depends on refreshButtons
   * having run first.
   */
  PushSettings pushSettings;

  /**
   * Shows a start hint, then sends the installed version name to VersionTask. If reading the name
   * throws, "0.0.0" is sent and compared instead, so any server version other than that string is
   * offered as an upgrade.
   */
  void checkForUpdate() {
    Toast.makeText(getActivity(), getResources().getString(R.string.hint_version_start),
        Toast.LENGTH_SHORT).show();
    String version = "0.0.0";
    try {
      version = DensityUtil.getVersionName(getActivity());
    } catch (Exception e) {
    }
    VersionTask task = new VersionTask(getActivity(), version);
    task.executeWithListener(new VersionCheckCallback(this, version));
  }


  /**
   * Called by UpgradeClickListener with bForce false and by UpgradeOkCallback with bForce true.
   * The fragment passes itself as the UpdateCallback so it hears when the download ends.
   */
  void startUpdate(String url, boolean bForce) {
    updateChecker = new UpdateProgressDialog(activity,
        bForce, this);

    updateChecker.startDownload(url);
  }


  /**
   * 判断是否没有能处理该 Intent 的 Activity
   */
  private boolean isActivityMissing(Context context, Intent i) {
    // A null or empty result counts as "no handler", so a device with zero matching store apps
    // gives true.
    List<ResolveInfo> activities = context.getPackageManager()
        .queryIntentActivities(i, PackageManager.GET_INTENT_FILTERS);
    return activities == null || activities.size() <= 0;
  }

  /**
   * The visible button follows the stored flag: while enabled, the on button shows. Disabling
   * unregisters first and then saves false. Enabling saves true before registering the uin with a
   * PushRegisterCallback, so the stored flag stays true even if registration later fails.
   */
  private void togglePush() {
    if (pushSettings.isEnabled()) {
      settings_push_on_button.setVisibility(View.GONE);
      settings_push_off_button.setVisibility(View.VISIBLE);
      XGPushManager.unregisterPush(getActivity().getApplicationContext());

      pushSettings.setEnabled(false);
      pushSettings.saveToSDB(AppPrefs.getUin() + "Push");
    } else {
      settings_push_on_button.setVisibility(View.VISIBLE);
      settings_push_off_button.setVisibility(View.GONE);
      pushSettings.setEnabled(true);
      pushSettings.saveToSDB(AppPrefs.getUin() + "Push");
      XGPushManager.registerPush(getActivity().getApplicationContext(), AppPrefs.getUin(),
          new PushRegisterCallback(this));
    }
  }

  private void refreshButtons() {
    // These five channel ids hide the rating button; any other channel, including null, leaves the
    // button as laid out.
    String channelId = ChannelUtils.getChannel(activity);

    if ("kubi".equals(channelId) || "kubi1".equals(channelId) || "kubi2".equals(channelId)
        || "kubi3".equals(channelId) || "kubi4".equals(channelId)) {
      settings_evaluate_button.setVisibility(View.GONE);
    }

    // The key must match the one togglePush uses, so both read and write a single record per user.
    // A missing record is replaced by a fresh PushSettings that is saved at once, so the next read
    // finds it.
    pushSettings = (PushSettings) PushSettings.getFromSDB(AppPrefs.getUin() + "Push");
    if (pushSettings == null) {
      pushSettings = new PushSettings();
      pushSettings.saveToSDB(AppPrefs.getUin() + "Push");
    }

    if (pushSettings.isEnabled()) {
      settings_push_on_button.setVisibility(View.VISIBLE);
      settings_push_off_button.setVisibility(View.GONE);
    } else {
      settings_push_on_button.setVisibility(View.GONE);
      settings_push_off_button.setVisibility(View.VISIBLE);
    }

    // getCompoundDrawables returns left, top, right and bottom in that order, so only index 2, the
    // right icon, changes here. A known newer version shows icon_update1; otherwise the plain
    // arrow shows.
    if (AppPrefs.getNewVersion() != null) {
      settings_update_button.setCompoundDrawablesWithIntrinsicBounds(
          settings_update_button.getCompoundDrawables()[0],
          settings_update_button.getCompoundDrawables()[1],
          getResources().getDrawable(R.drawable.icon_update1),
          settings_update_button.getCompoundDrawables()[3]);

    } else {
      settings_update_button.setCompoundDrawablesWithIntrinsicBounds(
          settings_update_button.getCompoundDrawables()[0],
          settings_update_button.getCompoundDrawables()[1],
          getResources().getDrawable(R.drawable.arrow_right),
          settings_update_button.getCompoundDrawables()[3]);
    }
  }


  @OnClick(R.id.settings_move_button)
  void onMoveClick() {
    WebTopZActivity.start(getActivity(), "一键搬家",
        getString(R.string.config_move_url), false, true);
  }

  @OnClick(R.id.settings_recommend)
  void onRecommendClick() {
    // The shared link appends a fixed page path and query string to config_wd_url.
    ShareDialog.show(activity, new ShareBuilder("下载示例商城，一键开店当老板",
        "我最近在使用示例商城APP，发布商品、参与分销、轻松赚钱超方便...",
        getString(R.string.config_wd_url) + "/static/wxd/h5.html?chid=19&isjump=1").getParams());
  }

  /**
   * Both push buttons run the same toggle, because only one of them is visible at a time.
   */
  @OnClick(R.id.settings_push_on_button)
  void onPushOnClick() {
    togglePush();
  }

  @OnClick(R.id.settings_push_off_button)
  void onPushOffClick() {
    togglePush();
  }


  @OnClick(R.id.settings_share_button)
  void onShareClick() {
    Intent intent = new Intent(activity, ShareSettingActivity.class);
    getActivity().startActivity(intent);
  }


  @OnClick(R.id.settings_help_button)
  void onHelpClick() {
    WebTopZActivity.start(getActivity(), "帮助中心", getString(R.string.config_help_url), false,
        true);
  }

  @OnClick(R.id.settings_feedback_button)
  void onFeedbackClick() {
    WebTopZActivity.start(activity, "意见反馈",
        getString(R.string.config_feedback_url), false, true);
  }

  @OnClick(R.id.settings_update_button)
  void onUpdateClick() {
    checkForUpdate();
  }

  @OnClick(R.id.settings_about_button)
  void onAboutClick() {
    startActivity(new Intent(getActivity(), AboutUsActivity.class));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Only inflates the layout; button setup waits for onViewCreated.
    View v = inflater.inflate(R.layout.fragment_settings, null);
    return v;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // refreshButtons dereferences the injected button fields, so it must run after they are bound.
    refreshButtons();
  }

  @OnClick(R.id.settings_evaluate_button)
  void onEvaluateClick() {
    try {
      Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
      Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
      if (!isActivityMissing(activity, goToMarket)) {
        startActivity(goToMarket);
      } else {
        D.t(activity, "您的手机没有安装任何应用市场");
      }
    } catch (Exception e) {
      D.t(activity, "您的手机没有安装任何应用市场");
    }
  }


  @OnClick(R.id.settings_logout_button)
  void onLogoutClick() {
    SimpleDialogBuilder builder = new SimpleDialogBuilder(getActivity());
    // Only the OK path of the confirmation dialog runs Ver2ResultFinish with this fragment.
    builder.setTitle("确定要退出登录吗？").showWithOkCallback(new Ver2ResultFinish(this)).show();
  }


  /**
   * Cancel, success and failure of the download all end the same way, by dismissing the current
   * dialog.
   */
  @Override
  public void onCancelled() {
    if (updateChecker != null) {
      updateChecker.dismissDialog();
    }
  }

  @Override
  public void onSuccess() {
    if (updateChecker != null) {
      updateChecker.dismissDialog();
    }
  }

  @Override
  public void onFailure() {
    if (updateChecker != null) {
      updateChecker.dismissDialog();
    }
  }


  public String getTitleText() {
    return "系统设置";
  }

  public String getSubtitle() {
    return null;
  }


  /**
   * Shows a back button and no left menu. getTopTitle and getMenuTitle delegate to getTitleText
   * and getSubtitle.
   */
  @Override
  public TitleBarType getTitleBarType() {
    return TitleBarType.TypeBack;
  }

  @Override
  public Class getLeftMenuClass() {
    return null;
  }

  @Override
  public boolean isMenuVisible() {
    return true;
  }

  @Override
  public void onMenuClick() {

  }

  @Override
  public boolean isTitleBarVisible() {
    return true;
  }

  @Override
  public boolean isShareEnabled() {
    return false;
  }

  public Object getTopTitle() {
    return getTitleText();
  }

  @Override
  public Object getMenuTitle() {
    return getSubtitle();
  }


}
