package com.jalvadex.wxd.ui.findmore;

import android.view.View;

/**
 * Forwards clicks on the publish button to the personalized editor's onPublishClick.
 */
final class PublishClickListener implements View.OnClickListener {
	final PersonalizedNoteEditorActivity activity;

	PublishClickListener(PersonalizedNoteEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onPublishClick();
	}
}
