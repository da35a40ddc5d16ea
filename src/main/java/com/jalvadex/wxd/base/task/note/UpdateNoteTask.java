package com.jalvadex.wxd.base.task.note;

import android.app.Activity;

/**
 * ModifyEventTask under the name the note editor uses.
 */
public class UpdateNoteTask extends ModifyEventTask {

	public UpdateNoteTask(Activity context, String title, String eventId, String userId,
			String summary, String content) {
		super(context, title, eventId, userId, summary, content);
	}
}
