package com.jalvadex.wxd.base.task.note;

import android.app.Activity;

/**
 * EventDetailTask under the name the note editor uses.
 */
public class GetNoteTask extends EventDetailTask {

	public GetNoteTask(Activity context, String userId, String eventId) {
		super(context, userId, eventId);
	}
}
