/*
 * Opens the add-or-edit screen with the item id under "itemid" and the pc flag under "pc", both
 * read from state at click time, then finishes this activity.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import android.content.Intent;
import android.view.View;

import com.jalvadex.wxd.ui.item.AddOrEditItemActivityV3;

class EditItemClickListener implements View.OnClickListener{
		final ItemActionPanel panel;
		EditItemClickListener(ItemActionPanel panel){
			this.panel = panel;
		}
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(panel.activity,
					AddOrEditItemActivityV3.class);
			intent.putExtra("itemid", panel.state.itemId);
			intent.putExtra("pc", panel.state.pc);
			panel.activity.startActivity(intent);
			panel.activity.finish();
		}
	}
