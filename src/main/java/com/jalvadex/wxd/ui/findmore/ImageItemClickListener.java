/*
 * Opens a web preview of the entry behind a tapped row of the personalized editor. It picks the
 * list by noteType and the shown fields by the entry's class. The url, title, logo and id are
 * passed both as the page to load and as ItemPreviewParams.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.task.note.model.ActivityItem;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;
import com.jalvadex.wxd.ui.common.ItemPreviewParams;
import com.jalvadex.wxd.ui.common.WebTopZActivity;

/**
 * Previews the goods or activity of the tapped row of the personalized editor.
 */
class ImageItemClickListener implements View.OnClickListener {
	final PersonalizedNoteEditorActivity activity;
	final int position;

	ImageItemClickListener(PersonalizedNoteEditorActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Reads the row's index at click time, so it still matches selectedItems or activityItems
		// after DeleteImageClickListener has removed earlier rows.
		int index = activity.containerImageNoteItem.indexOfChild((View) v.getParent());
		// noteType 3 looks in activityItems. Any other type looks in selectedItems, which can mix
		// own goods (Item) and proxy goods (ProxyItem).
		if (activity.noteType == 3) {
			ActivityItem item = activity.activityItems.get(index);
			WebTopZActivity.startWithPreview(activity, "活动预览", item.getUrl(), false, false,
					new ItemPreviewParams(item.getUrl(), item.getSaleshopname(), AppPrefs.getShareItemDesc(),
							item.getLogourl(), item.getPageid()));
		} else if (activity.selectedItems.get(index) instanceof Item) {
			Item item = (Item) activity.selectedItems.get(index);
			WebTopZActivity.startWithPreview(activity, "预览商品", item.getH5url(), false, false,
					new ItemPreviewParams(item.getH5url(), item.getTitle(), AppPrefs.getShareItemDesc(),
							item.getImg(), item.getItemid()));
		} else if (activity.selectedItems.get(index) instanceof ProxyItem) {
			// Proxy goods keep their picture in imgurl rather than img. An entry of neither class
			// opens nothing.
			ProxyItem item = (ProxyItem) activity.selectedItems.get(index);
			WebTopZActivity.startWithPreview(activity, "预览商品", item.getH5url(), false, false,
					new ItemPreviewParams(item.getH5url(), item.getTitle(), AppPrefs.getShareItemDesc(),
							item.getImgurl(), item.getItemid()));
		}
	}
}
