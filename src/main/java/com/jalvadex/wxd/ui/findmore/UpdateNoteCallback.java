/*
 * Handles the response to updating an existing note. It reuses PublishNoteCallback's result-page
 * opener and draft keeper, so both flows end the same way.
 */
package com.jalvadex.wxd.ui.findmore;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.base.task.note.ModifyEventListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An updated note opens the result page and closes the editor with 101; a failure keeps the note
 * as a draft (message 404). Both steps are PublishNoteCallback's.
 */
class UpdateNoteCallback extends ModifyEventListener {
	final PersonalizedNoteEditorActivity activity;

	UpdateNoteCallback(PersonalizedNoteEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(JSONObject obj) {
		// isPublishing is cleared before the null check, so an empty response ends publishing but
		// leaves the editor open.
		activity.isPublishing = false;
		if (obj == null) {
			return;
		}
		try {
			// A response without data, id or userid throws JSONException and reaches keepDraft.
			// The editor then stays open and the note is saved as a draft.
			PublishNoteCallback.openResult(mContext, obj);
			activity.setResult(101, null);
			activity.finish();
		} catch (JSONException e) {
			e.printStackTrace();
			PublishNoteCallback.keepDraft(activity);
		}
	}

	@Override
	public void onCancelled() {
		// Here a cancel also stores the draft through message 404, while a cancelled first publish
		// only clears isPublishing.
		PublishNoteCallback.keepDraft(activity);
		super.onCancelled();
	}

	@Override
	public void onError(int errNo, String tipInfo) {
		PublishNoteCallback.keepDraft(activity);
		super.onError(errNo, tipInfo);
	}

	@Override
	public boolean onHandleCommonError(int errNo, String tipInfo) {
		PublishNoteCallback.keepDraft(activity);
		return super.onHandleCommonError(errNo, tipInfo);
	}

	@Override
	public void onNetError(Exception e) {
		// The base onNetError is not called, so this toast is the only notice shown.
		D.t(mContext, "网络异常");
		PublishNoteCallback.keepDraft(activity);
	}
}
