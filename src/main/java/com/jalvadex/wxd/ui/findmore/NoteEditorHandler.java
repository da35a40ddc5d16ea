/*
 * Runs note-editor steps on the handler's thread, chosen by message code. Code 100 applies the
 * note through setEvent, 200 continues the image upload loop, 300 builds the views, and 404 stores
 * the note as a local draft.
 */
package com.jalvadex.wxd.ui.findmore;

import android.os.Handler;
import android.os.Message;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.base.pref.AppPrefs;

class NoteEditorHandler extends Handler
{
	final NoteEditorActivity activity;

	NoteEditorHandler(NoteEditorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 100:
				activity.setEvent(activity.note);
				break;
			case 200:
				int i = msg.arg1;
				// work through the pending list one entry at a time
				if (activity.imageFiles.size() > 0)
				{
					// Only the first pending file is passed on. imageFiles must therefore shrink
					// between 200 messages for the loop to reach submitNote.
					activity.uploadImage(activity.imageFiles.get(0));
				}
				else
				{
					activity.isUploading = false;
					activity.submitNote();
				}
				break;
			case 300:
				activity.initViews();
				break;
			case 404:
				// keep the unpublished note as a local draft
				if (activity.note != null)
				{
					// The fixed id, state and type stamp the note as a draft before saving. The
					// file key includes the user's uin, so each user's draft uses the same key
					// every time.
					activity.note.setId("draft");
					activity.note.setState(1);
					activity.note.setType(201);
					activity.note.setUserid(AppPrefs.getUin());
					activity.note.setUtime(System.currentTimeMillis());
					ObjectFileStore.saveObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin(), activity.note);
				}
				break;
		}
	}
}
