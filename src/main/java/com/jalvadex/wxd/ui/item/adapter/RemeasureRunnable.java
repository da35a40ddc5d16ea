/*
 * Measures the stock list with unspecified width and height, then requests a fresh layout.
 */
package com.jalvadex.wxd.ui.item.adapter;

class RemeasureRunnable implements Runnable {

	final StockEditAdapter adapter;

	RemeasureRunnable(StockEditAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.listView.measure(0, 0);
		adapter.listView.requestLayout();
	}
}
