/*
 * Parses a loaded note with Gson into the editor's shopkeeperNote and leaves showing it to the
 * editor's handler.
 */
package com.jalvadex.wxd.ui.findmore;

import com.google.gson.Gson;
import com.jalvadex.wxd.base.task.note.EventDetailListener;
import com.jalvadex.wxd.base.task.note.model.ShopkeeperNote;

import org.json.JSONObject;

/**
 * The note to edit: "data" becomes shopkeeperNote and message 300 shows it.
 */
class LoadNoteCallback extends EventDetailListener {
	final PersonalizedNoteEditorActivity activity;

	LoadNoteCallback(PersonalizedNoteEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(JSONObject obj) {
		// A null response, or one with missing or null data, leaves the editor untouched and sends
		// no message 300.
		if (obj != null && !obj.isNull("data")) {
			activity.shopkeeperNote = new Gson().fromJson(obj.optJSONObject("data").toString(), ShopkeeperNote.class);
			activity.handler.sendEmptyMessage(300);
		}
	}
}
