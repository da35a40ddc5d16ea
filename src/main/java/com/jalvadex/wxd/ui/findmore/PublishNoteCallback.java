package com.jalvadex.wxd.ui.findmore;

import android.content.Context;
import android.content.Intent;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.account.AccountInfo;
import com.jalvadex.wxd.base.task.note.SetEventListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A published note opens the result page, drops the local draft and closes the editor with 101;
 * a failure keeps the note as a draft (message 404).
 */
class PublishNoteCallback extends SetEventListener {
	final PersonalizedNoteEditorActivity activity;

	PublishNoteCallback(PersonalizedNoteEditorActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the result page of the note the response's data names (also after an update).
	 */
	static void openResult(Context context, JSONObject obj) throws JSONException {
		JSONObject data = obj.getJSONObject("data");
		Intent intent = new Intent(context, FindNoteResultActivity.class);
		intent.putExtra("note_url", context.getString(R.string.config_note_detail_url) + "?did=" + data.getInt("id")
				+ "&userid=" + data.getInt("userid"));
		context.startActivity(intent);
	}

	/**
	 * A failed publish or update keeps the note as a draft (message 404).
	 */
	static void keepDraft(PersonalizedNoteEditorActivity activity) {
		activity.isPublishing = false;
		activity.handler.sendEmptyMessage(404);
	}

	@Override
	public void onResult(JSONObject obj) {
		activity.isPublishing = false;
		if (obj == null) {
			return;
		}
		try {
			openResult(mContext, obj);
			String prefix = activity.noteType == 4 ? "RecruitNote_unpublished_" : "ShopkeeperNote_unpublished_";
			ObjectFileStore.deleteObject(prefix + AccountInfo.getUserId());
			activity.setResult(101, null);
			activity.finish();
		} catch (JSONException e) {
			e.printStackTrace();
			keepDraft(activity);
		}
	}

	@Override
	public void onCancelled() {
		activity.isPublishing = false;
		super.onCancelled();
	}

	@Override
	public void onError(int errNo, String tipInfo) {
		keepDraft(activity);
		super.onError(errNo, tipInfo);
	}

	@Override
	public boolean onHandleCommonError(int errNo, String tipInfo) {
		keepDraft(activity);
		return super.onHandleCommonError(errNo, tipInfo);
	}

	@Override
	public void onNetError(Exception e) {
		D.t(mContext, "网络异常");
		keepDraft(activity);
	}
}
