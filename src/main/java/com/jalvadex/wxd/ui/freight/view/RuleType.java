package com.jalvadex.wxd.ui.freight.view;

/**
 * moren: 默认运费（全国）；tongcheng: 同城运费；teding: 指定地区运费
 */
public enum RuleType {
    moren, tongcheng, teding
}
