/*
 * Posted with a delay so the stock edit list is redrawn once more.
 */
package com.jalvadex.wxd.ui.item.adapter;

class NotifyDataRunnable implements Runnable {

	final StockEditAdapter adapter;

	NotifyDataRunnable(StockEditAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.notifyDataSetChanged();
	}
}
