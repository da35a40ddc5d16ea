/*
 * Appends one message to the debug screen's text view and scrolls to the bottom;
 * ActivityLogListener posts it to the activity's handler.
 */
package com.jalvadex.base.ui.debug;

import android.widget.ScrollView;

/**
 * 添加日志至现有窗口
 */
class AppendLogRunnable implements Runnable {
	
	final ActivityLogListener listener;
	final String message;
	
	AppendLogRunnable( ActivityLogListener listener, String message ){
		this.listener = listener;
		this.message = message;
	}
	
	@Override
	public void run() {
		// Rebuilds the whole text with a blank line before the new message, matching the
		// blank-line spacing that dump puts between entries.
		listener.activity.logView.setText( 
				listener.activity.logView.getText().toString()
				+ "\n\n"
				+ message );
		//自动滚动至底部
		listener.activity.scrollView.fullScroll( ScrollView.FOCUS_DOWN );
	}
}
