package com.jalvadex.wxd.ui.freight.adapter;

/**
 * main: 选择运费模版；manage: 管理（编辑）运费模版
 */
public enum ListMode {
    main, manage
}
