/*
 * Stand-in for ActiveAndroid's Log: writes to the Android log when ActiveAndroid was initialised
 * with logging on.
 */
package com.activeandroid.util;

public final class Log {

	private static boolean enabled = false;

	private Log() {
	}

	public static void setEnabled(boolean enabled) {
		Log.enabled = enabled;
	}

	public static int e(String msg, Throwable tr) {
		return enabled ? android.util.Log.e("ActiveAndroid", msg, tr) : 0;
	}
}
