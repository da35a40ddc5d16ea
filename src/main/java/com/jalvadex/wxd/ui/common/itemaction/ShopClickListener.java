/*
 * Opens the shop screen with request code 1124 and keeps this activity open, so the result comes
 * back to it under that code.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import android.content.Intent;
import android.view.View;

import com.jalvadex.wxd.ui.shop.ShopMainActivity;

class ShopClickListener implements View.OnClickListener{
		final ItemActionPanel panel;
		ShopClickListener(ItemActionPanel panel){
			this.panel = panel;
		}
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(panel.activity,
					ShopMainActivity.class);
			panel.activity.startActivityForResult(intent,
					1124);
		}
	}
