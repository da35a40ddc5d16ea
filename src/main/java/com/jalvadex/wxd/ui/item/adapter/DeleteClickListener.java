/*
 * Hands a delete button click to the stock edit adapter, which removes that button's row.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

	final StockEditAdapter adapter;

	DeleteClickListener(StockEditAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		adapter.removeRow(view);
	}
}
