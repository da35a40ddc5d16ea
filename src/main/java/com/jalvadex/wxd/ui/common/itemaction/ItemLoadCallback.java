/*
 * Receives the ItemInfoTask result for runAfterItemLoad. On success it stores the item on the
 * panel and runs the deferred action; on a server or network error it only shows a toast, and the
 * action never runs.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.base.task.item.ItemInfoCallback;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;

class ItemLoadCallback extends ItemInfoCallback {
		final ItemActionPanel panel;
		final Runnable afterLoad;
		ItemLoadCallback(ItemActionPanel panel, Runnable afterLoad){
			this.panel = panel;
			this.afterLoad = afterLoad;
		}
		@Override
		public void onItemInfo(Iteminfo iteminfo) {
			panel.item = iteminfo;
			afterLoad.run();
		}

		@Override
		public boolean onHandleCommonError(int ret, String result) {
			D.t(mContext, "网络异常,请重试");
			return true;
		}

		@Override
		public void onNetError(Exception e) {
			D.t(mContext, "网络异常");
		}
	}
