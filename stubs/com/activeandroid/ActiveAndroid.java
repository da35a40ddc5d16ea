/*
 * Stand-in for ActiveAndroid (com.activeandroid): a small SQLite-backed replacement holding only
 * the members this app calls.
 */
package com.activeandroid;

import android.content.Context;

import com.activeandroid.util.Log;

public final class ActiveAndroid {

	private ActiveAndroid() {
	}

	public static void initialize(Context context, boolean loggingEnabled) {
		Log.setEnabled(loggingEnabled);
		Cache.initialize(context);
	}

	public static void beginTransaction() {
		Cache.openDatabase().beginTransaction();
	}

	public static void setTransactionSuccessful() {
		Cache.openDatabase().setTransactionSuccessful();
	}

	public static void endTransaction() {
		Cache.openDatabase().endTransaction();
	}
}
