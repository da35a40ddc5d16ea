/*
 * Shows the integrity-plan screen with a back-type title bar and hides one of its two panels
 * according to whether the cached user has paid the deposit. onCreate sets the layout and then
 * calls applyDepositState, which reads the user record keyed "User" + uin and hides the inactive
 * panel when the deposit is paid, or the active panel otherwise.
 */
package com.jalvadex.wxd.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

public class IntegrityActivity extends TopZActivity {

    @InjectView(R.id.integrity_active) LinearLayout integrity_active;
    @InjectView(R.id.integrity_inactive) LinearLayout integrity_inactive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integrity);

        // Runs after setContentView because it changes integrity_active and integrity_inactive,
        // which must be bound to this layout by then.
        applyDepositState();
    }

    public String getTitleText() {
        return "诚信保证计划";
    }

    public String getSubtitle() {
        return null;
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
    public boolean isMenuVisible() {
        // The menu is reported visible, but its title is the null from getSubtitle and onMenuClick
        // does nothing.
        return true;
    }

    @Override
    public boolean isShareEnabled() {
        return false;
    }

    @Override
    public Object getMenuTitle() {
        return getSubtitle();
    }

    public Object v() {
        return getTitleText();
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public void onMenuClick() {

    }

    // methods
    void applyDepositState() {
        UserInfo cachedUserInfo = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());

        // Only one panel is set GONE; the other keeps whatever visibility the layout gave it.
        if (cachedUserInfo.isDepositpaid()) {
            integrity_inactive.setVisibility(View.GONE);
        } else {
            integrity_active.setVisibility(View.GONE);
        }
    }

}
