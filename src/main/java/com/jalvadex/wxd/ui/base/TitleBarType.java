package com.jalvadex.wxd.ui.base;

/**
 * Picks the single left button shown when isMenuVisible is true.
 */
public enum TitleBarType {
    TypeMenu, // 显示【菜单】
    TypeBack, // 显示【返回】
    TypeClose//显示【×】
}
