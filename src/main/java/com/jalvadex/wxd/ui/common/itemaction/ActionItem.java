/*
 * Holds one panel button's label, left icon resource and click listener;
 * ItemActionPanel.showActions copies all three onto a Button.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import android.view.View;

public class ActionItem{
		public ActionItem(String label, int iconRes, View.OnClickListener listener) {
			this.label = label;
			this.iconRes = iconRes;
			this.listener = listener;
		}
		String label;
		int iconRes;
		View.OnClickListener listener;
	}
