/*
 * Forwards a click on its view to the note editor's onTopBackClick handler.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;

final class NoteEditorFirstClickListener implements View.OnClickListener
{
	final NoteEditorActivity activity;

	NoteEditorFirstClickListener(NoteEditorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.onTopBackClick();
	}
}
