package com.jalvadex.wxd.base.task.item;

import android.app.Activity;

/**
 * ItemInfoTask under the name the item editor uses.
 */
public class GetItemTask extends ItemInfoTask {

	public GetItemTask(Activity activity, String itemId, Boolean withDialog) {
		super(activity, itemId, withDialog);
	}
}
