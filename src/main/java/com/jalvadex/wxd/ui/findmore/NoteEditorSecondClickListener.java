/*
 * Forwards a click on its view to the note editor's onPublishClick handler.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;

final class NoteEditorSecondClickListener implements View.OnClickListener
{
	final NoteEditorActivity activity;

	NoteEditorSecondClickListener(NoteEditorActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.onPublishClick();
	}
}
