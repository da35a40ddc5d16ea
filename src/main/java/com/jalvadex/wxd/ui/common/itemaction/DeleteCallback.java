/*
 * Runs after the delete request succeeds: it shows a success toast, and a DeleteDismissListener
 * closes the screen once that toast goes away.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import com.jalvadex.base.ui.toast.ToastUtil;
import com.jalvadex.wxd.base.task.item.UpdateItemStateCallback;

class DeleteCallback extends UpdateItemStateCallback{
		final DeleteConfirmListener confirmListener;
		DeleteCallback(DeleteConfirmListener confirmListener){
			this.confirmListener = confirmListener;
		}
		@Override
		public void onItemStateUpdated() {
			ToastUtil.getInstance().showWithCallback(mContext, "删除商品成功",
					new DeleteDismissListener(this));
		}
	}
