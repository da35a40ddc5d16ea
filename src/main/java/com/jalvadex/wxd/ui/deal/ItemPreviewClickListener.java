/*
 * Opens a preview of a tapped deal item. It takes the Item at the tapped position from the list's
 * adapter and starts WebTopZActivity on the item's h5url. The item's h5url, title, image and id,
 * together with the stored share description, are packed into ItemPreviewParams.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.ui.common.ItemPreviewParams;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.deal.adapter.DealItemAdapter;

class ItemPreviewClickListener implements OnItemClickListener {
	final DealInfoActivity activity;

	ItemPreviewClickListener(DealInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast assumes the list is bound to a DealItemAdapter; any other adapter throws
		// ClassCastException.
		DealItemAdapter adapter = (DealItemAdapter) parent.getAdapter();
		Item item = adapter.getItem(position);
		WebTopZActivity.startWithPreview(
				activity.activity,
				"预览商品",
				item.getH5url(),
				false,
				false,
				new ItemPreviewParams(item.getH5url(), item.getTitle(), AppPrefs.getShareItemDesc(), item.getImg(), item
						.getItemid()));
	}
}
