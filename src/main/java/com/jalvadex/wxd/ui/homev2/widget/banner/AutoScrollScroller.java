package com.jalvadex.wxd.ui.homev2.widget.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller whose startScroll durations are stretched by a settable factor, so page changes can be
 * slowed.
 */
public class AutoScrollScroller extends Scroller {

	/**
	 * A scale of 1.0 leaves durations unchanged. A scale of 6.0 makes them six times longer.
	 */
	private double durationScale = 1.0;

	public AutoScrollScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public void setDurationScale(double scale) {
		durationScale = scale;
	}

	/**
	 * Start scrolling by providing a starting point and the distance to travel.
	 * The given duration is multiplied by the current duration scale.
	 * 
	 * @param startX
	 *          Starting horizontal scroll offset in pixels. Positive numbers will
	 *          scroll the content to the left.
	 * @param startY
	 *          Starting vertical scroll offset in pixels. Positive numbers will
	 *          scroll the content up.
	 * @param dx
	 *          Horizontal distance to travel. Positive numbers will scroll the
	 *          content to the left.
	 * @param dy
	 *          Vertical distance to travel. Positive numbers will scroll the
	 *          content up.
	 * @param duration
	 *          Duration of the scroll in milliseconds before scaling.
	 */
	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The scaled product is truncated toward zero by the cast. For example, 101 ms at scale
		// 1.5 becomes 151, not 151.5.
		super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));
	}
}
