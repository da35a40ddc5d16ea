/*
 * A fluent wrapper that builds a one-button AppAlertDialog with SimpleDialogBuilder and registers
 * itself as the button's DialogInterface.OnClickListener.
 */
package com.jalvadex.base.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A message with one button over SimpleDialogBuilder. The listener is called (with a null view)
 * when the button is pressed.
 */
public class MessageDialog implements DialogInterface.OnClickListener {

	private final SimpleDialogBuilder builder;
	private View.OnClickListener buttonListener;

	public MessageDialog(Context context) {
		this.builder = new SimpleDialogBuilder(context);
	}

	public MessageDialog setMessage(CharSequence message) {
		builder.setMessage(message);
		return this;
	}

	public MessageDialog setButtonText(String text) {
		builder.setPositiveText(text);
		return this;
	}

	public MessageDialog setOnButtonClickListener(View.OnClickListener listener) {
		this.buttonListener = listener;
		return this;
	}

	public AppAlertDialog show() {
		AppAlertDialog dialog = builder.showWithListener(this);
		dialog.show();
		return dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is closed before the listener runs. With no listener set, pressing the button
		// only dismisses the dialog.
		dialog.dismiss();
		if (buttonListener != null) {
			buttonListener.onClick(null);
		}
	}
}
