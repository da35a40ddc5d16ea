package com.jalvadex.wxd.ui.findmore;

import android.view.View;

/**
 * Stays in the personalized editor; the dialog just closes.
 */
class ExitCancelListener implements View.OnClickListener {
	final PersonalizedNoteEditorActivity activity;

	ExitCancelListener(PersonalizedNoteEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
