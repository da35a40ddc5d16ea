package com.jalvadex.wxd.ui.settings;

import android.os.Bundle;

import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.wxd.R;

/**
 * Container activity. After inflating its layout, on first creation it places a new SettingsMainFragmentVer2 into
 * settings_main_activity_layout_id.
 */
public class SettingsMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_main);

        if (savedInstanceState == null) {
            android.support.v4.app.FragmentTransaction fmt = getSupportFragmentManager().beginTransaction();
            fmt.add(R.id.settings_main_activity_layout_id,
                    new SettingsMainFragmentVer2());
            fmt.commit();
        }
    }
}
