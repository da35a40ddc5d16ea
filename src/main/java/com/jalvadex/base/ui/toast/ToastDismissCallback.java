/*
 * Notified once when a ToastUtil message is dismissed or replaced.
 */
package com.jalvadex.base.ui.toast;

public interface ToastDismissCallback {
	
	public void onDismiss();
	
}
