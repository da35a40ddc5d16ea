/*
 * Puts the item on shelf at once with state code 1, with no confirmation dialog; OnShelfCallback
 * then refreshes the panel.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import android.view.View;

import com.jalvadex.wxd.base.task.item.UpdateItemStateTask;

class OnShelfClickListener implements View.OnClickListener{
		final ItemActionPanel panel;
		OnShelfClickListener(ItemActionPanel panel){
			this.panel = panel;
		}
		@Override
		public void onClick(View v) {
			new UpdateItemStateTask(panel.activity, panel.state.itemId, 1)
			.executeWithListener(new OnShelfCallback(this));
		}
	}
