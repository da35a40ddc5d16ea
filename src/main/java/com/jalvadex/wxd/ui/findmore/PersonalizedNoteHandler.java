package com.jalvadex.wxd.ui.findmore;

import android.os.Handler;
import android.os.Message;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.base.account.AccountInfo;

/**
 * The personalized editor's steps by message code: 100 publishes the note once located, 200
 * uploads the next image or submits when none is left, 300 shows a loaded note, 404 keeps the
 * note as a local draft (recruit notes under their own key).
 */
class PersonalizedNoteHandler extends Handler {
	final PersonalizedNoteEditorActivity activity;

	PersonalizedNoteHandler(PersonalizedNoteEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 100:
				activity.publishNote(activity.shopkeeperNote);
				break;
			case 200:
				if (activity.imageFiles.size() > 0) {
					activity.uploadImageFile(activity.imageFiles.get(0));
				} else {
					activity.isUploadingImage = false;
					activity.submitNote();
				}
				break;
			case 300:
				activity.initViews();
				break;
			case 404:
				if (activity.shopkeeperNote != null) {
					activity.shopkeeperNote.setId("draft");
					activity.shopkeeperNote.setState(1);
					activity.shopkeeperNote.setUserid(AccountInfo.getUserId());
					activity.shopkeeperNote.setUtime(System.currentTimeMillis());
					String prefix = activity.noteType == 4 ? "RecruitNote_unpublished_" : "ShopkeeperNote_unpublished_";
					ObjectFileStore.saveObject(prefix + AccountInfo.getUserId(), activity.shopkeeperNote);
				}
				break;
		}
	}
}
