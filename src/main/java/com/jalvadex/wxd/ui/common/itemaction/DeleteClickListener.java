/*
 * Puts a confirmation dialog in front of deletion; only its OK callback, DeleteConfirmListener,
 * sends the request, so cancelling changes nothing.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import android.view.View;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;

class DeleteClickListener implements View.OnClickListener{
		final ItemActionPanel panel;
		DeleteClickListener(ItemActionPanel panel){
			this.panel = panel;
		}

		@Override
		public void onClick(View v) {
			new SimpleDialogBuilder(panel.activity)
			.setTitle("确定删除此商品？")
			.showWithOkCallback(new DeleteConfirmListener(this))
			.show();
		}
	}
