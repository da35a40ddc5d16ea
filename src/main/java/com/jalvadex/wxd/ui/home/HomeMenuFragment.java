package com.jalvadex.wxd.ui.home;

import android.content.Intent;

import com.jalvadex.wxd.ui.base.SlidingMenuContentFragment;
import com.jalvadex.wxd.ui.homev2.HomeV2ActivityBase;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Content fragment of the v1 home: the title bar and side menu actions its HomeMenu* listeners
 * call, over SlidingMenuContentFragment. Menu calls do nothing outside HomeV2ActivityBase.
 */
public abstract class HomeMenuFragment extends SlidingMenuContentFragment {

    /**
     * As the title bar's back: opens the left menu class, if any, and closes the screen.
     */
    void back() {
        if (getLeftMenuClass() != null) {
            Intent intent = new Intent(getActivity(), getLeftMenuClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        getActivity().finish();
    }

    void onRightClick() {
        onMenuClick();
    }

    void onShowMenuClick() {
        toggleMenu();
    }

    void toggle() {
        toggleMenu();
    }

    void showMenu() {
        SlidingMenu slidingMenu = getSlidingMenu();
        if (slidingMenu != null) {
            slidingMenu.showMenu(true);
        }
    }

    void hideMenu() {
        SlidingMenu slidingMenu = getSlidingMenu();
        if (slidingMenu != null) {
            slidingMenu.showContent(true);
        }
    }

    @Override
    protected SlidingMenu getSlidingMenu() {
        return super.getSlidingMenu();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    void showFragment(Class fragmentClass, Object... args) {
        if (getActivity() instanceof HomeV2ActivityBase) {
            ((HomeV2ActivityBase) getActivity()).showFragment(fragmentClass, args);
        }
    }
}
