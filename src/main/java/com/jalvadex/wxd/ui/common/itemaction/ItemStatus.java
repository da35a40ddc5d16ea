/*
 * Statuses that updateState maps to button sets; none hides the bar, and online or offline also
 * need an item id.
 */
package com.jalvadex.wxd.ui.common.itemaction;

public enum ItemStatus {
		none,
		/**
		 * 商品上架
		 */
		item_online,
		/**
		 * 商品下架
		 */
		item_offline,
		/**
		 * 店铺设置完毕时
		 */
		shop_finish,
		/**
		 * 店铺正在设置中
		 */
		shop_startActivity,
		/**
		 * 添加商品完毕,等待用户点击操作
		 */
		item_add_finish,
		/**
		 * 添加商品完毕,正在看H5
		 */
		item_add_finish_look;
	}
