/*
 * Opens the web screen on state.url with an empty title, and passes a new item_add_finish_look
 * state with the same item id and pc set to false.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import android.view.View;

import com.jalvadex.wxd.ui.common.WebTopZActivity;

class PreviewClickListener implements View.OnClickListener{
		final ItemActionPanel panel;
		PreviewClickListener(ItemActionPanel panel){
			this.panel = panel;
		}
		@Override
		public void onClick(View v) {
			WebTopZActivity.startWithShareConfig(panel.activity, "", 
					panel.state.url, false,
					true, null, new ItemState(ItemStatus.item_add_finish_look, panel.state.itemId, false));
		}
	}
