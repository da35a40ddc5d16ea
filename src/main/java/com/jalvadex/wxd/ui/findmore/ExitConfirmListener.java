/*
 * Closes the personalized editor when the exit dialog is confirmed.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;

/**
 * Confirms leaving the personalized editor without publishing.
 */
class ExitConfirmListener implements View.OnClickListener {
	final PersonalizedNoteEditorActivity activity;

	ExitConfirmListener(PersonalizedNoteEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// finish() alone ends the editor, so this path sends no draft message 404.
		activity.finish();
	}
}
