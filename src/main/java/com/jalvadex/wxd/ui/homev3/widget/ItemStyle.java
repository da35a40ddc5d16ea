/*
 * Display styles that StatusItemView.updateView switches on to pick which text, image or icon
 * views to fill.
 */
package com.jalvadex.wxd.ui.homev3.widget;

public enum ItemStyle {
	GREEN,
	BLACK,
	GRAY,
	RED,
	NONE,
	IMAGE,
	IMAGE_NORMAL, IMAGE_BLACK,
	ICON,
}
