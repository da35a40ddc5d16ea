package com.jalvadex.wxd.ui.findmore;

import android.view.View;

/**
 * Removes an entry of the personalized editor: the row's index in the container is also its index
 * in the list of its kind (images: uploaded urls first, then files still to upload).
 */
class DeleteImageClickListener implements View.OnClickListener {
	final PersonalizedNoteEditorActivity activity;

	DeleteImageClickListener(PersonalizedNoteEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		View row = (View) v.getParent();
		int position = activity.containerImageNoteItem.indexOfChild(row);
		switch (activity.noteType) {
			case 1:
			case 4:
				activity.selectedItems.remove(position);
				break;
			case 3:
				activity.activityItems.remove(position);
				break;
			case 2:
				if (position < activity.insertImageUrls.size()) {
					activity.insertImageUrls.remove(position);
				} else if (activity.imageFiles.size() > 0) {
					activity.imageFiles.remove(position - activity.insertImageUrls.size());
				}
				break;
		}
		activity.imageItemViews.remove(position);
		activity.containerImageNoteItem.removeViewAt(position);
	}
}
