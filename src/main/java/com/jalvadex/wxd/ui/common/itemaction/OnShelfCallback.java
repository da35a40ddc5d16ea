/*
 * After success, it shows a toast, sets the shared state to item_online and redraws, so edit,
 * off-shelf, delete and share appear. It then notifies the listener if one is set and sets result
 * -3.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import com.jalvadex.base.ui.toast.ToastUtil;
import com.jalvadex.wxd.base.task.item.UpdateItemStateCallback;

class OnShelfCallback extends UpdateItemStateCallback{
		final OnShelfClickListener clickListener;

		OnShelfCallback(OnShelfClickListener clickListener) {
			this.clickListener = clickListener;
		}

		@Override
		public void onItemStateUpdated() {
			ToastUtil.getInstance().show(mContext, "上架成功");
			clickListener.panel.state.status = ItemStatus.item_online;
			clickListener.panel.updateState(clickListener.panel.state);
			if (clickListener.panel.listener != null) {
				clickListener.panel.listener.updateType(clickListener.panel.state.status);
			}
			mContext.setResult(-3);
		}
	}
