/*
 * Gives D's info and toast methods longer names, each of which passes straight through to D.
 */
package com.jalvadex.base.io.log;

import android.content.Context;

/**
 * Other names for the D methods.
 */
public class Logger extends D {

	public static void info(String message) {
		i(message);
	}

	public static void debugInfo(String message) {
		ii(message);
	}

	public static void toast(Context context, String message) {
		t(context, message);
	}
}
