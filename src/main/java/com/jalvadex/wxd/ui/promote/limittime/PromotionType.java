/*
 * Modes that the item picker reads from its launching intent and branches on.
 */
package com.jalvadex.wxd.ui.promote.limittime;

public enum PromotionType{
	 XianShiZheKou,//限时折扣
	 PiFaJia
}
