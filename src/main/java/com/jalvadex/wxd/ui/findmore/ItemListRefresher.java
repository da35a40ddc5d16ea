/*
 * Runnable that, when run, passes its list to showItems on the activity held by an
 * ImageCompressThread.
 */
package com.jalvadex.wxd.ui.findmore;

import java.util.List;

class ItemListRefresher implements Runnable {

	final ImageCompressThread owner;
	final List items;

	ItemListRefresher(ImageCompressThread cThread,List itemList) {
		owner = cThread;
		items = itemList;
	}

	@Override
	public void run() {
		owner.activity.showItems(items);
	}
}
