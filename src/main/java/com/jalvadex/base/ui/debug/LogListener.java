/*
 * Callback that DebugLog calls synchronously with each stored, timestamped message and its tag.
 */
package com.jalvadex.base.ui.debug;

public interface LogListener {
	
	/**
	 * 新增日志时回调
	 */
	public void onLogAdded( String tag, String message);
	
}
