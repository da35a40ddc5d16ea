/*
 * Runs a pager's auto-scroll loop: each type-0 message advances one page and queues the next.
 */
package com.jalvadex.wxd.ui.homev2.widget.banner;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {

    final AutoScrollViewPager pager;

    AutoScrollHandler(AutoScrollViewPager pager) {
        this.pager = pager;
    }

	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);
		switch (msg.what) {
		// auto-scroll message: scroll once, then schedule the next one
		case 0:
			// The auto scale covers only this page change; restoring the swipe scale keeps manual
			// swipes at normal speed, and adding the scroll's duration makes the interval start
			// when that scroll ends.
			pager.speedScroller.setDurationScale(pager.autoScrollDurationFactor);
			pager.scrollToNextPage();
            pager.speedScroller.setDurationScale(pager.swipeScrollDurationFactor);

			pager.sendDelayedScroll(pager.interval + pager.speedScroller.getDuration());
            break;
		default:
			break;
		}
	}
}
