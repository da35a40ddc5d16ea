/*
 * Stand-in for ActiveAndroid's From: a select on one model's table with optional limit and offset,
 * passed to SQLite as arguments.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class From {

	private final Class<? extends Model> type;
	private Integer limit;
	private Integer offset;

	From(Class<? extends Model> type) {
		this.type = type;
	}

	public From limit(int limit) {
		this.limit = limit;
		return this;
	}

	public From offset(int offset) {
		this.offset = offset;
		return this;
	}

	private String tableName() {
		for (TableInfo info : Cache.getTableInfos()) {
			if (info.getType() == type) {
				return info.getTableName();
			}
		}
		return type.getSimpleName();
	}

	public String toSql() {
		StringBuilder sql = new StringBuilder("SELECT * FROM ").append(tableName());
		// Limit and offset go in as bound arguments here, while ActiveAndroid writes them into the
		// SQL text and getArguments gives only the where arguments.
		if (limit != null || offset != null) {
			// SQLite takes OFFSET only after a LIMIT; -1 means no limit
			sql.append(" LIMIT ?");
		}
		if (offset != null) {
			sql.append(" OFFSET ?");
		}
		return sql.toString();
	}

	public String[] getArguments() {
		List<String> args = new ArrayList<String>();
		if (limit != null || offset != null) {
			args.add(String.valueOf(limit != null ? limit : -1));
		}
		if (offset != null) {
			args.add(String.valueOf(offset));
		}
		return args.toArray(new String[args.size()]);
	}

	public int count() {
		Cursor cursor = Cache.openDatabase().rawQuery("SELECT COUNT(*) FROM " + tableName(), null);
		try {
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}
}
