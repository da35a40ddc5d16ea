/*
 * Forwards a click on its view to the note editor's onAddItemClick handler.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;

final class NoteEditorThirdClickListener implements View.OnClickListener
{
	final NoteEditorActivity activity;

	NoteEditorThirdClickListener(NoteEditorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.onAddItemClick();
	}
}
