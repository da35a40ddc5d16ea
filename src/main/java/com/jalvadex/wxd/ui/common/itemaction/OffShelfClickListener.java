/*
 * Puts a confirmation dialog in front of taking the item off shelf; OffShelfConfirmListener sends
 * the request only after OK, unlike the on-shelf button.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import android.view.View;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;

class OffShelfClickListener implements View.OnClickListener{
		final ItemActionPanel panel;
		OffShelfClickListener(ItemActionPanel panel){
			this.panel = panel;
		}
		@Override
		public void onClick(View v) {
			new SimpleDialogBuilder(panel.activity)
			.setTitle("确定下架此商品？")
			.showWithOkCallback(new OffShelfConfirmListener(this))
			.show();
		}
	}
