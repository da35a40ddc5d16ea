/*
 * Installs itself as the process-wide uncaught-exception handler and gives the subclass first look
 * at each crash; when the subclass returns false and an earlier handler existed, that handler
 * runs, otherwise the process is killed.
 */
package com.jalvadex.base.crash;

import android.content.Context;

public abstract class CrashHandler implements Thread.UncaughtExceptionHandler {
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;

	public void install(Context context) {
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	protected abstract boolean handleException(Context context, Throwable ex);

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		boolean flag = handleException(context, ex);
		if (!flag && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		}
	}
}
