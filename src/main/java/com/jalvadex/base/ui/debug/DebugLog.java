/*
 * Holds in-memory debug logs per tag plus HTTP request records, both static and shared by the
 * whole process. Messages are stored only while enabled is true. Each one is timestamped, added to
 * its tag's list and to "all", then passed to the one registered listener. dump formats a tag's
 * list for display, and clear2 empties lists.
 */
package com.jalvadex.base.ui.debug;

import com.jalvadex.base.ConfigStrings;
import com.jalvadex.base.http.HttpStatistics;
import com.jalvadex.base.io.pref.IdStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 调试日志
 */
public class DebugLog {

	// key为标签
	static Map<String, List<String>> logs = new LinkedHashMap<String, List<String>>();

	static {
		// "all" comes first and the configured tags follow; LinkedHashMap keeps this order for the
		// debug screen's buttons.
		logs.put("all", new ArrayList<String>());
		for (String tag : ConfigStrings.logTags) {
			logs.put(tag, new ArrayList<String>());
		}
	}

	public static String dump(String tag) {
		StringBuffer buffer = new StringBuffer();
		// "pref" shows the stored preferences as key=value lines instead of a log list.
		if ("pref".equals(tag)) {
			for( Map.Entry entry : IdStore.getAll().entrySet() ){
				buffer.append((String) entry.getKey()).append("=").append(entry.getValue()).append("\n");
			}
		}else{
			for ( String entry : logs.get( tag )) {
				buffer.append( entry );
				buffer.append("\n\n");
			}
		}
		return buffer.toString();
	}

	// 侦听器，只能有一个
	static LogListener listener = null;
	/**
	 * False by default; append2 and addRecord ignore their input until it is set.
	 */
	static boolean enabled = false;

	public static Map<String, List<String>> getLogs() {
		return logs;
	}

	/**
	 * 通过LogListener的方式，侦听日志
	 */
	public static void setListener(LogListener listener) {
		DebugLog.listener = listener;
	}

	/**
	 * 未启用时不记录日志
	 */
	static public void append2( String tag, String message) {
		if (!enabled) {
			return;
		}
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		// The stored text is the time in yyyy-MM-dd HH:mm:ss form, a newline, then the message.
		String fullMsg = date + "\n" + message;

		List<String> current = logs.get(tag);
		List<String> all = logs.get("all");

		// A tag not created at startup gets its own list on first use, so it also gets a button
		// the next time the debug screen is built.
		if (current == null) {
			current = new ArrayList<String>();
			logs.put(tag, current);
		}
		// With tag "all", current and all are the same list, so the message is added to it twice.
		current.add(fullMsg);
		trimToSize(current, 500);

		all.add(fullMsg);
		trimToSize(all, 1000);

		if (listener != null) {
			// The listener runs synchronously on the caller's thread, after the lists are updated.
			listener.onLogAdded( tag, fullMsg );
		}
	}

	private static void trimToSize(List<String> current, int size) {
		// Removes only the oldest entry. For a tag other than "all", append2 adds one entry to
		// each list before trimming it, so this holds the size at the limit: the 501st message
		// drops the first.
		if (current.size() > size) {
			current.remove(0);
		}
	}

	private static List<HttpStatistics> records = new ArrayList<HttpStatistics>();

	public static List<HttpStatistics> getRecords() {
		return DebugLog.records;
	}

	/**
	 * Keeps a request's record for the debug screen's "http" list, while logging is enabled.
	 */
	public static void addRecord(HttpStatistics record) {
		if (enabled) {
			records.add(record);
		}
	}

	public static void clear2(String key) {
		if ("all".equals(key)) {
			for ( Map.Entry<String, List<String>> e : logs.entrySet()) {
				e.getValue().clear();
			}
		} else {
			List<String> list = logs.get( key );
			if (list != null){
				list.clear();
			}
		}
	}

}
