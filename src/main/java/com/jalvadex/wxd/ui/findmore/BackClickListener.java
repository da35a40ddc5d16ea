package com.jalvadex.wxd.ui.findmore;

import android.view.View;

/**
 * Forwards clicks on the back button to the personalized editor's onTopBackClick.
 */
final class BackClickListener implements View.OnClickListener {
	final PersonalizedNoteEditorActivity activity;

	BackClickListener(PersonalizedNoteEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onTopBackClick();
	}
}
