/*
 * Passes a tap on an image cell of the add-or-edit screen to onImageClicked, along with that
 * position and the entry at the same index in images. Cell positions must therefore line up with
 * the images list.
 */
package com.jalvadex.wxd.ui.item;

import android.view.View;
import android.widget.AdapterView;

class ItemImageClickListener implements AdapterView.OnItemClickListener {
	
	final AddOrEditItemActivityV3 activity;

	ItemImageClickListener(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onImageClicked(position, activity.images.get(position));
	}

	
}
