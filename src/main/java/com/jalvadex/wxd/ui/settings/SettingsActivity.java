/*
 * Settings screen with five rows and a logout button. Rows 1, 2, 4 and 5 share a handler that
 * calls D.t with a fixed text, and logout does the same with another text. Row 3 reads the
 * installed version name and starts a VersionTask, passing that version to a
 * VersionUpdateCallback.
 */
package com.jalvadex.wxd.ui.settings;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.user.VersionTask;

public class SettingsActivity extends BaseActivity {
    @InjectView(R.id.setting_item_1)
    FrameLayout setting_item_1;
    @InjectView(R.id.setting_item_2)
    FrameLayout setting_item_2;
    @InjectView(R.id.setting_item_3)
    FrameLayout setting_item_3;
    @InjectView(R.id.setting_item_4)
    FrameLayout setting_item_4;
    @InjectView(R.id.setting_item_5)
    FrameLayout setting_item_5;
    @InjectView(R.id.setting_logout)
    Button setting_logout;

    /**
     * Rows 1, 2, 4 and 5 all share this one handler.
     */
    @OnClick({R.id.setting_item_1, R.id.setting_item_2, R.id.setting_item_4, R.id.setting_item_5})
    void onTestClick() {
        D.t(activity, "测试");
    }

    @OnClick(R.id.setting_logout)
    void onLogoutClick() {
        D.t(activity, "退出");
    }

    @OnClick(R.id.setting_item_3)
    public void clickUpdate(View view) {
        // This value is used only if the package lookup throws NameNotFoundException.
        String version = "1.1.1";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        VersionTask task = new VersionTask(activity, version);
        // The callback gets the same version string the task was built with.
        task.start(new VersionUpdateCallback(this, version));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }

}
