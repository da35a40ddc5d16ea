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
		// The reference is cleared so the pending task finds nothing left to dismiss.
		owner.dialog = null;
		if (callback != null) {
			callback.onDismiss();
		}
		owner.handler.removeCallbacks(owner.dismissTask);
	}

}
