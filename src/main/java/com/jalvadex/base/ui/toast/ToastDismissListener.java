package com.jalvadex.base.ui.toast;

import android.content.DialogInterface;

class ToastDismissListener implements DialogInterface.OnDismissListener {

	final ToastUtil owner;
	final ToastDismissCallback callback;

	ToastDismissListener(ToastUtil owner, ToastDismissCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// The reference of the current dialog is cleared so the pending task finds nothing left to dismiss.
		boolean current = owner.dialog == dialog;
		if (current) {
			owner.dialog = null;
		}
		if (callback != null) {
			callback.onDismiss();
		}
		if (current) {
			owner.handler.removeCallbacks(owner.dismissTask);
		}
	}

}
