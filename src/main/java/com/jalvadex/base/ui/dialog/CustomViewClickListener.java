/*
 * Positive-button listener for showWithView; it dismisses the dialog and then calls
 * OkCallback.ok(), so the callback runs after the custom view's dialog has closed.
 */
package com.jalvadex.base.ui.dialog;

import android.content.DialogInterface;

class CustomViewClickListener implements DialogInterface.OnClickListener {

	final SimpleDialogBuilder builder;
	final OkCallback callback;
	
	CustomViewClickListener(SimpleDialogBuilder builder, OkCallback callback){
		this.builder = builder;
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		callback.ok();
	}

}
