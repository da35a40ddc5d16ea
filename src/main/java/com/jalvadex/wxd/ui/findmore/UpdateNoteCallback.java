package com.jalvadex.wxd.ui.findmore;

import android.content.Intent;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.note.ModifyEventListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An updated note opens the result page and closes the editor with 101; a failure keeps the note
 * as a draft (message 404).
 */
class UpdateNoteCallback extends ModifyEventListener {
	final PersonalizedNoteEditorActivity activity;

	UpdateNoteCallback(PersonalizedNoteEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(JSONObject obj) {
		activity.isPublishing = false;
		if (obj == null) {
			return;
		}
		try {
			JSONObject data = obj.getJSONObject("data");
			Intent intent = new Intent(mContext, FindNoteResultActivity.class);
			intent.putExtra("note_url", mContext.getString(R.string.config_note_detail_url) + "?did=" + data.getInt("id")
					+ "&userid=" + data.getInt("userid"));
			mContext.startActivity(intent);
			activity.setResult(101, null);
			activity.finish();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCancelled() {
		activity.isPublishing = false;
		activity.handler.sendEmptyMessage(404);
		super.onCancelled();
	}

	@Override
	public void onError(int errNo, String tipInfo) {
		activity.isPublishing = false;
		activity.handler.sendEmptyMessage(404);
		super.onError(errNo, tipInfo);
	}

	@Override
	public boolean onHandleCommonError(int errNo, String tipInfo) {
		activity.isPublishing = false;
		activity.handler.sendEmptyMessage(404);
		return super.onHandleCommonError(errNo, tipInfo);
	}

	@Override
	public void onNetError(Exception e) {
		D.t(mContext, "网络异常");
		activity.isPublishing = false;
		activity.handler.sendEmptyMessage(404);
	}
}
