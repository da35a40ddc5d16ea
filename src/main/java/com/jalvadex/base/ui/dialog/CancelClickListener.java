/*
 * Negative-button listener for showWithCallbacks. It dismisses the dialog first and then runs the
 * CancelCallback, so the callback sees a dismissed dialog, and a null callback throws only after
 * the dismissal.
 */
package com.jalvadex.base.ui.dialog;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final SimpleDialogBuilder builder;
	final CancelCallback cancelCallback;
	
	CancelClickListener(SimpleDialogBuilder builder, CancelCallback cancelCallback){
		this.builder = builder;
		this.cancelCallback = cancelCallback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		cancelCallback.cancel();
	}

}
