/*
 * Long-clicks the target view when run; DragTouchListener posts it after the long-press timeout
 * and cancels it on release or drag.
 */
package com.jalvadex.base.ui.debug;

import android.view.View;

class LongPressRunnable implements Runnable {
	
	final FloatWindow floatWindow;

	View targetView;

	public LongPressRunnable(FloatWindow floatWindow, View targetView ) {
		this.floatWindow = floatWindow;
		this.targetView = targetView;
	}

	@Override
	public void run() {
		targetView.performLongClick();
	}
}
