package com.jalvadex.wxd.base.task.note;

import android.app.Activity;

/**
 * QueryItemInfoTask under the name the note editor uses.
 */
public class GoodsListTask extends QueryItemInfoTask {

	public GoodsListTask(Activity context, String itemList) {
		super(context, itemList);
	}
}
