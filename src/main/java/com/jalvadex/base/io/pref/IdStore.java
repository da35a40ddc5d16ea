/*
 * Key-value storage in one private SharedPreferences file, opened through the application context
 * on every call. Every write uses commit, so the value is saved before the call returns. Only
 * getId and setId allow for a missing context: getId returns a marker object and setId skips the
 * write.
 */
package com.jalvadex.base.io.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvadex.base.ZApplication;
import com.jalvadex.base.io.store.IdStoreStatus;

import java.util.Map;

/**
 * 应用的键值存储（SharedPreferences）。Storing null under a key removes it.
 */
public class IdStore {

	private static final String NAME = "IdStore";

	/**
	 * Null until the application object exists.
	 */
	private static SharedPreferences prefs() {
		// The context is looked up again on each call instead of being cached, so a context that
		// appears later is still used.
		Context context = ZApplication.getAppContext();
		return context == null ? null : context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static String getString(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	public static void putString(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}

	public static int getInt(String key, int defValue) {
		return prefs().getInt(key, defValue);
	}

	public static void putInt(String key, int value) {
		prefs().edit().putInt(key, value).commit();
	}

	public static void putLong(String key, long value) {
		prefs().edit().putLong(key, value).commit();
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return prefs().getBoolean(key, defValue);
	}

	public static void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}

	public static Map<String, ?> getAll() {
		return prefs().getAll();
	}

	public static String getCookie() {
		// Returns the empty string when no cookie has been stored.
		return getString("cookie", "");
	}

	public static void setCookie(String cookie) {
		putString("cookie", cookie);
	}

	/**
	 * The stored device id, null when none is stored, or IdStoreStatus.SENTINEL when the store
	 * cannot be used.
	 */
	public static String getId() {
		SharedPreferences prefs = prefs();
		// The unusable-store case returns the SENTINEL object itself, so callers compare it with
		// == to tell it apart from a stored id.
		return prefs == null ? IdStoreStatus.SENTINEL : prefs.getString("device_id", null);
	}

	public static void setId(String id) {
		SharedPreferences prefs = prefs();
		// Without a context, the id is not saved and no error is raised.
		if (prefs != null) {
			prefs.edit().putString("device_id", id).commit();
		}
	}
}
