/*
 * Hides the floating window on a long click, which LongPressRunnable triggers; returning true
 * marks the long click as handled.
 */
package com.jalvadex.base.ui.debug;

import android.view.View;

/**
 * 隐藏窗口
 */
class HideWindowLongClickListener implements View.OnLongClickListener {
	
	final FloatWindow floatWindow;
	
	HideWindowLongClickListener( FloatWindow floatWindow ){
		this.floatWindow = floatWindow;
	}
	
	@Override
	public boolean onLongClick(View v) {
		floatWindow.hide();
		return true;
	}
}
