/*
 * Opens the add-or-edit screen without an item id extra, unlike EditItemClickListener, and then
 * finishes the panel's activity so it leaves the back stack.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import android.content.Intent;
import android.view.View;

import com.jalvadex.wxd.ui.item.AddOrEditItemActivityV3;

class AddItemClickListener implements View.OnClickListener{
		final ItemActionPanel panel;
		AddItemClickListener(ItemActionPanel panel){
			this.panel = panel;
		}
		@Override
		public void onClick(View v) {
			panel.activity.startActivity(new Intent(panel.activity,
					AddOrEditItemActivityV3.class));
			panel.activity.finish();
		}
	}
