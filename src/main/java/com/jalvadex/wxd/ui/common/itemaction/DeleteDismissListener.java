/*
 * When the success toast closes, sets result -3, as the shelf callbacks do, and finishes the
 * activity.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import com.jalvadex.base.ui.toast.ToastDismissCallback;

class DeleteDismissListener implements ToastDismissCallback {
		final DeleteCallback callback;
		DeleteDismissListener(DeleteCallback callback){
			this.callback = callback;
		}
		@Override
		public void onDismiss() {
			callback.mContext.setResult(-3);
			callback.mContext.finish();
		}
	}
