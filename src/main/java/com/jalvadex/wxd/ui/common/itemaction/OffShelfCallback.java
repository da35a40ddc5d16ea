/*
 * After a successful off-shelf request, it shows a toast, sets the shared panel state to
 * item_offline and redraws, so the bar offers on-shelf instead. It then informs the listener if
 * one is set and sets result -3 without finishing the activity.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import com.jalvadex.base.ui.toast.ToastUtil;
import com.jalvadex.wxd.base.task.item.UpdateItemStateCallback;

class OffShelfCallback extends UpdateItemStateCallback{
		final OffShelfConfirmListener confirmListener;

		OffShelfCallback(OffShelfConfirmListener confirmListener) {
			this.confirmListener = confirmListener;
		}

		@Override
		public void onItemStateUpdated() {
			ToastUtil.getInstance().show(mContext, "下架成功");
			confirmListener.clickListener.panel.state.status = ItemStatus.item_offline;
			confirmListener.clickListener.panel.updateState(confirmListener.clickListener.panel.state);
			if (confirmListener.clickListener.panel.listener != null) {
				confirmListener.clickListener.panel.listener.updateType(confirmListener.clickListener.panel.state.status);
			}
			mContext.setResult(-3);
		}
	}
