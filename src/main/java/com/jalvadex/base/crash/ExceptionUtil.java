/*
 * Writes an exception and each of its stack frames to the error log, or throws a RuntimeException
 * carrying the given text.
 */
package com.jalvadex.base.crash;

import android.util.Log;

public final class ExceptionUtil {
	public static void logException(Exception ex) {
		Log.e("Exceptions", "被忽略的错误：" + ex);
		StackTraceElement[] stes = ex.getStackTrace();
		if (stes != null) {
			for (StackTraceElement ste : stes) {
				Log.e("Exceptions", "\tat " + ste);
			}
		}
	}

	public static void throwError(String tips) {
		throw new RuntimeException(tips);
	}
}
