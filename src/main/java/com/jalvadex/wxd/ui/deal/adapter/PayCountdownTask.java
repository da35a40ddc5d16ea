/*
 * Shows a countdown to a deal's payment deadline in a TextView, updated once per second through
 * the owner's handler2. bind swaps in the deal and cancels any pending tick first, so a task has
 * at most one tick queued. run reschedules itself every 1000 ms until the deal is null or the
 * list's current state is neither 0 nor 1.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import android.widget.TextView;

import com.jalvadex.base.util.DateUtils;
import com.jalvadex.base.util.ServerTime;
import com.jalvadex.wxd.base.task.deal.model.Deal;

import java.util.Date;

public class PayCountdownTask implements Runnable {

	final DealListAdapter owner;
	Deal deal;
	TextView timeView;

	public PayCountdownTask(DealListAdapter deals, TextView tv) {
		this.owner = deals;
		this.timeView = tv;
	}

	public void bind(Deal deal) {
		owner.handler2.removeCallbacks(this);
		this.deal = deal;
		owner.handler2.post(this);
	}

	@Override
	public void run() {
		if (deal == null
				|| !(DealListAdapter.currentState == 1 || DealListAdapter.currentState == 0)) {
			owner.handler2.removeCallbacks(this);
			return;
		}

		Date current = ServerTime.getInstance().getServerTime();
		// endpaytime is in seconds, so it is scaled to milliseconds to match Date.getTime(); a
		// passed deadline clears the text but the task keeps ticking.
		long endpaytime = deal.getEndpaytime() * 1000L;
		long rest = endpaytime - current.getTime();
		if (rest > 0) {
			timeView.setText(DateUtils.formatDuration(rest));
		} else {
			timeView.setText("");
		}

		owner.handler2.postDelayed(this, 1000);
	}
}
