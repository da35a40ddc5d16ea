/*
 * Positive-button listener for showWithOkCallback; it dismisses the dialog first and then calls
 * OkCallback.ok(), which must not be null.
 */
package com.jalvadex.base.ui.dialog;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {

	final SimpleDialogBuilder builder;
	final OkCallback callback;
	
	PositiveClickListener(SimpleDialogBuilder builder, OkCallback callback){
		this.builder = builder;
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		callback.ok();
	}

}
