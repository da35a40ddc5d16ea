/*
 * Toggles the out-of-stock mark on the tapped row's item, then redraws the list and totals. The
 * position indexes dealInfo's item list directly, so the list must match the adapter's order.
 * Items whose trade state differs from the deal's ignore the tap.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;
import android.widget.AdapterView;

import com.jalvadex.wxd.base.task.item.model.Item;

class StockItemClickListener implements AdapterView.OnItemClickListener {
	final DealOutOfStockActivity activity;

	StockItemClickListener(DealOutOfStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Item item = activity.dealInfo.getItemlist().get(position);
		// 只有与订单状态一致的商品可以标记缺货
		if (activity.dealInfo.getState() == item.getTradestate()) {
			// Each tap flips the mark, so a second tap on the same item unmarks it.
			item.setMark(!item.isMark());
			activity.itemAdapter.notifyDataSetChanged();
			// After the list redraws, the totals are recomputed so a newly marked item drops out
			// of the count and price.
			activity.refreshTotals();
		}
	}
}
