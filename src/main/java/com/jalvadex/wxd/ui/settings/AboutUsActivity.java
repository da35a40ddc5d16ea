/*
 * Shows the about screen. onCreate sets the layout and then calls setupVersionText, which writes
 * the app name plus the version from DeviceInfo into the version view and attaches a
 * VersionClickListener built with this activity. The title bar shows a back button and the about
 * title. The menu title comes from getExtraArgs, which returns null.
 */
package com.jalvadex.wxd.ui.settings;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

public class AboutUsActivity extends TopZActivity {
    @InjectView(R.id.aboutus_version_textView)
    TextView aboutus_version_textView;

    int count;
    Toast toast;

    void setupVersionText() {
        // count goes back to 0 each time the version view is set up.
        count = 0;
        aboutus_version_textView.setText("示例应用 "
                + DeviceInfo.getAppVersionName(activity));
        aboutus_version_textView.setOnClickListener(new VersionClickListener(
                this));
    }

    @Override
    public Object getMenuTitle() {
        // The menu title comes from getExtraArgs, which returns null here.
        return getExtraArgs();
    }

    @Override
    public void onMenuClick() {
    }

    public String getAboutTitle() {
        return "关于示例应用";
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    public String getExtraArgs() {
        return null;
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_view_about_us);

        // Must follow setContentView, because it writes into a view from that layout.
        setupVersionText();
    }

    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeBack;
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
    public Object getTitleText() {
        return getAboutTitle();
    }
}
