/*
 * Debug logging that sends each message to the system log under one fixed tag and also to DebugLog
 * under a category: info for i, ii and iWithTag, and error for e. The varargs methods build their
 * text with join first. The class also turns a throwable or an array of stack frames into text,
 * and shows short toasts.
 */
package com.jalvadex.base.io.log;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.jalvadex.base.ui.debug.DebugLog;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 调试日志：写入系统日志，同时记入DebugLog（按标签）。
 */
public class D {

	/**
	 * The same system-log tag is used for every message; the DebugLog category is passed to
	 * DebugLog separately.
	 */
	private static final String TAG = "wxd";

	/**
	 * Joins the parts with spaces, e.g. ("x:", 1, 2) gives "x: 1 2".
	 */
	static String join(Object... parts) {
		StringBuilder sb = new StringBuilder();
		for (Object part : parts) {
			// The builder length is tested instead of the loop index, so an empty first part
			// leaves no space before the second part. For example ("", "a") gives "a". A null part
			// is appended as the text null.
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(part);
		}
		return sb.toString();
	}

	public static void i(Object... parts) {
		iWithTag("info", join(parts));
	}

	/** 重要信息 */
	public static void ii(String message) {
		iWithTag("info", message);
	}

	public static void iWithTag(String tag, String message) {
		Log.i(TAG, message);
		DebugLog.append2(tag, message);
	}

	public static void e(Object... parts) {
		String message = join(parts);
		Log.e(TAG, message);
		DebugLog.append2("error", message);
	}

	/** 短时提示 */
	public static void t(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static String getExceptionString(Throwable e) {
		StringWriter writer = new StringWriter();
		// printStackTrace writes the full trace, causes included, into the in-memory writer.
		e.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}

	/**
	 * One "at ..." line per frame.
	 */
	public static String getStackTraceElements(StackTraceElement[] elements) {
		StringBuilder sb = new StringBuilder();
		for (StackTraceElement element : elements) {
			sb.append("\tat ").append(element).append('\n');
		}
		return sb.toString();
	}
}
