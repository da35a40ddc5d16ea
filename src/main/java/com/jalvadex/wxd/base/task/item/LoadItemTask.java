package com.jalvadex.wxd.base.task.item;

import android.app.Activity;

/**
 * PcItemInfoTask under the name the PC item editor uses.
 */
public class LoadItemTask extends PcItemInfoTask {

	public LoadItemTask(Activity activity, String itemId, Boolean withDialog) {
		super(activity, itemId, withDialog);
	}
}
