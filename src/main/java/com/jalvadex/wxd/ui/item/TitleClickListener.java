package com.jalvadex.wxd.ui.item;

import android.view.View;

/**
 * Switches the search between on-shelf items (searchType -1) and off-shelf items (searchType 2);
 * the title shows which one the next search uses.
 */
class TitleClickListener implements View.OnClickListener {

	final ItemSearchActivity activity;

	TitleClickListener(ItemSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.searchType == -1) {
			activity.searchType = 2;
			activity.titleView.setText("下架商品");
		} else {
			activity.searchType = -1;
			activity.titleView.setText("在架商品");
		}
	}
}
