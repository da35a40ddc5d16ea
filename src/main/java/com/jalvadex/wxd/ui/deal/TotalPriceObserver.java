/*
 * Recomputes the price screen's total each time the item adapter reports a data change.
 */
package com.jalvadex.wxd.ui.deal;

import android.database.DataSetObserver;

class TotalPriceObserver extends DataSetObserver {
	final DealModifyPriceLoader loader;

	TotalPriceObserver(DealModifyPriceLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onChanged() {
		loader.activity.updateTotalPrice();
	}
}
