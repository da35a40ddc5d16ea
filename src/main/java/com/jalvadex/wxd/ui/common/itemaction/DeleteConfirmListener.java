/*
 * On confirmation, sends state code 3 for the panel's current item id; on-shelf uses 1 and
 * off-shelf 2 through the same task.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import com.jalvadex.base.ui.dialog.OkCallback;
import com.jalvadex.wxd.base.task.item.UpdateItemStateTask;

class DeleteConfirmListener implements OkCallback{
		final DeleteClickListener clickListener;
		DeleteConfirmListener(DeleteClickListener clickListener){
			this.clickListener = clickListener;
		}
		@Override
		public void ok() {
			new UpdateItemStateTask(clickListener.panel.activity, clickListener.panel.state.itemId, 3)
			.executeWithListener(new DeleteCallback(this));
		}
	}
