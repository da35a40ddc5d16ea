/*
 * Main settings screen shown as a sliding-menu content fragment. onCreate creates the row list,
 * onCreateView inflates the layout, and onViewReady fills the list from a string array and makes
 * the fragment its item listener. onItemClick then picks a screen or action by row position. The
 * logout button opens a confirmation dialog. Update downloads run in an UpdateProgressDialog kept
 * in logoutTask, created by startUpdate and dismissed by the UpdateCallback methods. The title bar
 * uses a back button and a fixed title.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.base.util.DensityUtil;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.VersionTask;
import com.jalvadex.wxd.ui.base.SlidingMenuContentFragment;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.msgcenter.MsgCenterVer2Activity;
import com.jalvadex.wxd.ui.settings.adapter.SettingsAdapter;
import com.jalvadex.wxd.ui.settings.model.UpdateInfo;
import com.jalvadex.wxd.ui.settings.update.UpdateCallback;
import com.jalvadex.wxd.ui.settings.update.UpdateProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class SettingsMainFragment extends SlidingMenuContentFragment implements
        AdapterView.OnItemClickListener, UpdateCallback {

    @InjectView(R.id.settings_list_view)
    ListView settings_list_view;
    /** 退出登录按钮 */
    @InjectView(R.id.settings_logout_button)
    Button settings_logout_button;

    /**
     * Created in onCreate and refilled by initSettingsList, which clears it without a null check,
     * so onCreate must run first.
     */
    private ArrayList<UpdateInfo> settingItems; // 设置项
    /**
     * The most recent update dialog from startUpdate. It stays null until startUpdate runs.
     */
    private UpdateProgressDialog logoutTask; // 更新下载进度框

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false: container only supplies layout parameters, and the fragment
        // manager attaches the view.
        return inflater
                .inflate(R.layout.new_view_settings_main, container, false);
    }

    @Override
    public void onViewReady(View view) {
        // Rows and the item listener are in place before the superclass handling runs.
        initSettingsList();

        super.onViewReady(view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settingItems = new ArrayList<UpdateInfo>();
    }

    // 启动更新下载任务
    void startUpdate(String params, boolean isForceUpdate) {
        // Each call replaces the stored dialog. The fragment passes itself as the UpdateCallback,
        // so its onSuccess, onCancelled and onFailure dismiss this dialog.
        logoutTask = new UpdateProgressDialog(activity, isForceUpdate, this);
        logoutTask.startDownload(params);
    }

    /**
     * 判断是否没有能处理该Intent的Activity
     */
    public static boolean isIntentUnresolvable(Context ctx, Intent intent) {
        // Returns true when no activity matches. A null or empty result list counts as
        // unresolvable.
        final PackageManager packageManager = ctx.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.GET_INTENT_FILTERS);
        if (list == null || list.size() <= 0)
            return true;
        return false;

    }

    /**
     * 跳转至market
     */
    public static Intent getMarketIntent(Context ctx) {
        // The URI is built from this app's package name, so it points at this app's own listing.
        Uri uri = Uri.parse("market://details?id=" + ctx.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        return intent;
    }


    // 退出登录按钮点击事件，弹出确认框
    @OnClick(R.id.settings_logout_button)
    void onLogoutButtonClick() {
        // Nothing is logged out here; that happens only if the user confirms and
        // LogoutConfirmListener runs.
        new SimpleDialogBuilder(getActivity()).setTitle("确定要退出登录吗？").showWithOkCallback(new LogoutConfirmListener(this)).show();
    }


    /**
     * Builds one UpdateInfo per entry of settings_title_array, with the label kept in versionName.
     * Only the entry whose text is exactly 系统升级 gets downloadUrl "更新" and forceUpdate true, and
     * only when AppPrefs holds a new version. Renaming that array entry loses the marker.
     */
    void initSettingsList() {
        // A null value means no new version is stored, and no row gets the update marker.
        String updateUrl = AppPrefs.getNewVersion();

        String[] list = getResources().getStringArray(R.array.settings_title_array);
        String tag;
        UpdateInfo bean;
        // settingItems is cleared first, so each call yields a single set of rows.
        settingItems.clear();
        for (int i = 0; i < list.length; i++) {
            bean = new UpdateInfo();
            tag = list[i];
            bean.versionName = tag;
            if (tag.equals("系统升级") && updateUrl != null) {
                bean.downloadUrl = "更新";
                bean.forceUpdate = true;
            } else {
                bean.downloadUrl = null;
                bean.forceUpdate = false;
            }
            settingItems.add(bean);
        }
        // A new adapter is built on every call, replacing any earlier one on the list.
        SettingsAdapter adapter = new SettingsAdapter(getActivity(), settingItems);
        settings_list_view.setAdapter(adapter);
        settings_list_view.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions are tied to the order of settings_title_array; reordering the array changes
        // what each row opens. Positions above 6 do nothing.
        switch (position) {
            case 0: // 消息中心
                Intent i = new Intent(activity, MsgCenterVer2Activity.class);
                getActivity().startActivity(i);
                break;
            case 1:
                Intent intent = new Intent(activity,
                        ShareSettingActivity.class);
                getActivity().startActivity(intent);
                break;
            case 2: // 新手帮助
                WebTopZActivity.start(getActivity(), "新手帮助",
                        getString(R.string.config_manual_url), false,
                        true);
                break;
            case 3: // 意见反馈
                WebTopZActivity.start(
                        activity,
                        "意见反馈",
                        getString(R.string.config_feedback_v1_url),
                        false, true);
                break;
            case 4:
                // Row 4 checks the server directly and does not depend on the row's update marker.
                checkUpdate();
                break;
            case 5:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case 6: // 去评分
                Intent intentMarket = getMarketIntent(activity);
                // startActivity would throw ActivityNotFoundException if no app handled the market
                // URI, so the intent is checked first.
                if (!isIntentUnresolvable(activity, intentMarket)) {
                    startActivity(intentMarket);
                }
                break;
        }
    }

    public String getSettingsTitle() {
        return "系统设置";
    }

    public String getSubtitle() {
        return null;
    }

    /**
     * Shows a loading toast, reads the version name, and starts a VersionTask whose
     * VersionCheckCallback2 gets the same version.
     */
    void checkUpdate() {
        Toast.makeText(getActivity(), getResources().getString(R.string.loading),
                Toast.LENGTH_SHORT).show();

        // Kept as the version when DensityUtil.getVersionName throws any exception.
        String ver = "0.0.0";
        try {
            ver = DensityUtil.getVersionName(getActivity());
        } catch (Exception e) {
        }

        new VersionTask(getActivity(), ver).start(new VersionCheckCallback2(this, ver));
    }

    /**
     * 更新下载的回调
     */
    @Override
    public void onSuccess() {
        // logoutTask is null until startUpdate runs, so this check lets a callback arrive earlier
        // without a NullPointerException.
        if (logoutTask != null)
            logoutTask.dismissDialog();
    }

    /**
     * 更新下载的回调
     */
    @Override
    public void onCancelled() {
        // Same null guard as onSuccess: a cancel before startUpdate does nothing.
        if (logoutTask != null)
            logoutTask.dismissDialog();
    }

    /**
     * 更新下载的回调
     */
    @Override
    public void onFailure() {
        // A failure reported before any dialog exists is ignored.
        if (logoutTask != null)
            logoutTask.dismissDialog();
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public Class getLeftMenuClass() {
        return null;
    }

    @Override
    public boolean isShareEnabled() {
        return false;
    }

    @Override
    public void onMenuClick() {

    }

    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeBack;
    }

    @Override
    public Object getTitleText() {
        // Returns the fixed title from getSettingsTitle.
        return getSettingsTitle();
    }

    @Override
    public Object getMenuTitle() {
        // getSubtitle returns null, so no menu title text is supplied.
        return getSubtitle();
    }
}
