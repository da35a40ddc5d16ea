package com.jalvadex.wxd.ui.findmore;

import android.view.View;

/**
 * Forwards clicks on the add button to the personalized editor's onAddItemClick.
 */
final class AddItemClickListener implements View.OnClickListener {
	final PersonalizedNoteEditorActivity activity;

	AddItemClickListener(PersonalizedNoteEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onAddItemClick();
	}
}
