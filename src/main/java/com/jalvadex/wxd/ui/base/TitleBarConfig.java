/*
 * Title bar setup that TopZActivity and SlidingMenuContentFragment read through host in
 * initTitleBar.
 */
package com.jalvadex.wxd.ui.base;

public interface TitleBarConfig {

    boolean isTitleBarVisible();
    boolean isMenuVisible();
    TitleBarType getTitleBarType();
    Class getLeftMenuClass();
    boolean isShareEnabled();

    Object getTitleText();

    Object getMenuTitle();

    void onMenuClick();
}
