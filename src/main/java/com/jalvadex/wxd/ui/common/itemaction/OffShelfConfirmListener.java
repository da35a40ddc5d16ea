/*
 * On confirmation, sends state code 2 for the panel's current item id; OffShelfCallback reaches
 * the panel through this listener's clickListener.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import com.jalvadex.base.ui.dialog.OkCallback;
import com.jalvadex.wxd.base.task.item.UpdateItemStateTask;

class OffShelfConfirmListener implements OkCallback{
		final OffShelfClickListener clickListener;
		 OffShelfConfirmListener(OffShelfClickListener clickListener) {
			this.clickListener = clickListener;
		}
		@Override
		public void ok() {
			new UpdateItemStateTask(clickListener.panel.activity, clickListener.panel.state.itemId, 2)
			.executeWithListener(new OffShelfCallback(this));
		}
	}
