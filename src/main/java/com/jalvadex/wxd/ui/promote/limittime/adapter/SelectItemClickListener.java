/*
 * Removes the tapped row's item from the ItemCache selection and redraws DiscountItemAdapter. The
 * row position comes from the button tag set in getView.
 */
package com.jalvadex.wxd.ui.promote.limittime.adapter;

import android.view.View;

import com.jalvadex.wxd.ui.promote.limittime.itemcache.ItemCache;

class SelectItemClickListener implements View.OnClickListener {
	final DiscountItemAdapter adapter;

	SelectItemClickListener(DiscountItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		ItemCache.getInstance().remove(adapter.items.get(position));
		adapter.notifyDataSetChanged();
	}
}
