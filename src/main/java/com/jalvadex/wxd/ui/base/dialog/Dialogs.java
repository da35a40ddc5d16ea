/*
 * Builds a dialog that shows caller-supplied buttons plus a cancel button that dismisses it.
 * Buttons made by createButton are passed to showDialogWithButtons.
 */
package com.jalvadex.wxd.ui.base.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalvadex.wxd.R;

public class Dialogs {

	public static AlertDialog showDialogWithButtons(Activity activity, Button... buttons) {

		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		// The dialog is shown before its content is replaced with the buttons layout, and the
		// findViewById calls below look views up in that layout.
		dialog.show();
		dialog.setContentView(R.layout.base_buttons_dialog_layout);
		LinearLayout container = (LinearLayout) dialog.findViewById(R.id.dialog_buttons_layout);
		for (int i = 0; i < buttons.length; ++i) {
			container.addView(buttons[i]);
		}
		Button cancel = (Button) dialog.findViewById(R.id.dialog_cancel_btn);
		cancel.setOnClickListener(new DismissListener(dialog));
		return dialog;
	}

	public static Button createButton(Activity activity, String text, View.OnClickListener l) {
		Button button = (Button) activity.getLayoutInflater().inflate(R.layout.base_dialog_button, null);
		button.setText(text);
		button.setOnClickListener(l);
		return button;
	}
}
