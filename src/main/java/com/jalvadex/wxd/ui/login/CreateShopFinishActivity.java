/*
 * Runs after a shop is created: it loads the stored user record for the current uin, sets its
 * seller flag to "1", saves it back, then opens the home screen and closes itself without setting
 * a layout.
 */
package com.jalvadex.wxd.ui.login;

import android.content.Intent;
import android.os.Bundle;

import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.homev2.HomeV2ActivityBase;

/**
 * Activity for after create a shop name
 */
public class CreateShopFinishActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle onSaveInstanceState) {
        super.onCreate(onSaveInstanceState);
        // The read and the write use the same "User" + uin key, so the flag is saved on the same
        // record that was loaded.
        UserInfo userInfo = (UserInfo)UserInfo.getFromSDB("User"+ AppPrefs.getUin());
        userInfo.setIswxdseller("1");
        userInfo.saveToSDB("User"+ AppPrefs.getUin());
        startActivity(new Intent(activity, HomeV2ActivityBase.class));
        finish();
    }
}
