/*
 * Passes each new log message whose tag equals the debug screen's selected tag to the screen's
 * handler, instead of changing views from the caller's thread.
 */
package com.jalvadex.base.ui.debug;

/**
 * 活动日志监听器
 */
class ActivityLogListener implements LogListener  {
	
	final DebugActivity activity;
	
	ActivityLogListener( DebugActivity activity ){
		this.activity = activity;
	}

	@Override
	public void onLogAdded( String tag, String msg) {
		if ( activity.selectedTag != null && activity.selectedTag.equals( tag ) ){
			activity.handler.post( new AppendLogRunnable( this, msg) );
		}
	}
}
