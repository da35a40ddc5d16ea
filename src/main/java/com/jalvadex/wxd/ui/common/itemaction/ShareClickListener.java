/*
 * Defers sharing until item details exist, since ShareRunnable reads the title and h5url from the
 * loaded item.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import android.view.View;

class ShareClickListener implements View.OnClickListener{
		final ItemActionPanel panel;
		ShareClickListener(ItemActionPanel panel){
			this.panel = panel;
		}
		@Override
		public void onClick(View v) {
			panel.runAfterItemLoad(new ShareRunnable(this));
		}
	}
