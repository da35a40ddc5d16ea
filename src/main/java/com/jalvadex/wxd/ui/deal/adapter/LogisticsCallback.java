/*
 * Receives the tracking result for LogisticsAdapter. On success it stores the steps, and on either
 * kind of error it leaves the old steps in place. All three callbacks mark the adapter loaded and
 * refresh it.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import com.jalvadex.wxd.base.task.other.LogisticsTrackCallback;

class LogisticsCallback extends LogisticsTrackCallback {

	final LogisticsAdapter view;

	LogisticsCallback(LogisticsAdapter view) {
		this.view = view;
	}

	@Override
	public void onTrackSteps(String[] steps) {
		view.loaded = true;
		view.traces = steps;
		view.notifyDataSetChanged();
	}

	@Override
	public void onError(int errcode, String description) {
		view.loaded = true;
		view.notifyDataSetChanged();
	}

	@Override
	public void onNetError(Exception ex) {
		view.loaded = true;
		view.notifyDataSetChanged();
	}

}
