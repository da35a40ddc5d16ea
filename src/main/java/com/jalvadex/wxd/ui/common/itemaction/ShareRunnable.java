/*
 * Shares the item's title as title, the stored item description as text, no image, h5url as desc
 * and the item id as link; item must already be loaded.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.ui.common.ShareHelper;

class ShareRunnable implements Runnable{
		final ShareClickListener clickListener;
		ShareRunnable(ShareClickListener clickListener){
			this.clickListener = clickListener;
		}
		@Override
		public void run() {
			ShareHelper.shareLink(
					clickListener.panel.activity,clickListener.panel.item.title, AppPrefs.getShareItemDesc(), null,
					clickListener.panel.item.h5url,clickListener.panel.state.itemId);
		}
	}
