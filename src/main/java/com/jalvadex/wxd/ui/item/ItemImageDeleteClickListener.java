/*
 * Asks before an image is removed. A tap opens a dialog titled "确定删除该图片？" (delete this image?).
 * Only the dialog's OK callback, an ItemImageDeleteConfirmListener holding the tapped position,
 * removes the image.
 */
package com.jalvadex.wxd.ui.item;

import android.view.View;
import android.widget.AdapterView;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;

class ItemImageDeleteClickListener implements AdapterView.OnItemClickListener {
	
	final AddOrEditItemActivityV3 activity;

	ItemImageDeleteClickListener(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
		new SimpleDialogBuilder(activity.activity).setTitle("确定删除该图片？").showWithOkCallback(new ItemImageDeleteConfirmListener(this, position)).show();
	}

}
