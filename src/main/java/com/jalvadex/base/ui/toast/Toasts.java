package com.jalvadex.base.ui.toast;

/**
 * Another name for ToastUtil.getInstance().
 */
public class Toasts {

	public static ToastUtil getInstance() {
		return ToastUtil.getInstance();
	}
}
