/*
 * Expands a deal row when its "show the rest" row is tapped. It appends every item after the first
 * two to the row's item container and then hides the expand row.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.jalvadex.wxd.base.task.deal.model.Deal;
import com.jalvadex.wxd.base.task.deal.model.DealItem;

import java.util.List;

class ExpandItemsClickListener implements View.OnClickListener {

	final DealListAdapter adapter;
	final LinearLayout itemsLayout;
	final LinearLayout itemLayout;

	ExpandItemsClickListener(DealListAdapter adapter, LinearLayout itemsLayout, LinearLayout itemLayout) {
		this.adapter = adapter;
		this.itemsLayout = itemsLayout;
		this.itemLayout = itemLayout;
	}

	@Override
	public void onClick(View v) {
		Integer o = (Integer) v.getTag();
		int position = o.intValue();
		Deal deal = adapter.deals.get(position);
		List<DealItem> dealItemlist = deal.getItemlist();
		// displayCount 2 skips indices 0 and 1, which getView has already added.
		adapter.addItemViews(itemsLayout, deal.getState(), dealItemlist, 2);

		itemLayout.setVisibility(View.GONE);
	}

}
