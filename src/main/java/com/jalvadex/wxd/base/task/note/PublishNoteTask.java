/*
 * Extends SetEventTask's request with a type value that the parent constructor does not take.
 */
package com.jalvadex.wxd.base.task.note;

import android.app.Activity;

import java.util.Map;

/**
 * SetEventTask that also sends the note type.
 */
public class PublishNoteTask extends SetEventTask {

	private String type;

	public PublishNoteTask(Activity context, String title, String type, String summary, String content,
			String longitude, String latitude) {
		super(context, title, summary, content, longitude, latitude);
		this.type = type;
	}

	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		// The parent's fields go in first, so the type put after them overwrites any "type" entry
		// the parent added.
		super.saveCookies(cookies);
		cookies.put("type", type);
	}
}
