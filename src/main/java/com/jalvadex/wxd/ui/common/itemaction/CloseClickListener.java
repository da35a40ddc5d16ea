/*
 * Only finishes the panel's activity; the first shop-manage button uses it to leave the current
 * screen.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
		final ItemActionPanel panel;
		CloseClickListener(ItemActionPanel panel){
			this.panel = panel;
		}
		@Override
		public void onClick(View v) {
			panel.activity.finish();
		}
	}
