/*
 * Stand-in for ActiveAndroid's Model. It keeps only the row id, so a subclass stays Serializable
 * and can be made (by new, Gson or deserialisation) before ActiveAndroid is initialised; the table
 * is looked up when the model is saved.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.util.Log;

import java.lang.reflect.Field;

public abstract class Model {

	private Long mId;

	public final Long save() {
		TableInfo info = Cache.getTableInfo(getClass());
		SQLiteDatabase db = Cache.openDatabase();
		ContentValues values = new ContentValues();
		for (Field field : info.getFields()) {
			String column = info.getColumnName(field);
			if ("Id".equals(column)) {
				continue;
			}
			try {
				putValue(values, column, field.get(this));
			} catch (IllegalAccessException e) {
				Log.e(e.getClass().getName(), e);
			}
		}
		if (mId == null) {
			mId = db.insert(info.getTableName(), null, values);
		} else {
			db.update(info.getTableName(), values, "Id=?", new String[] { mId.toString() });
		}
		return mId;
	}

	private static void putValue(ContentValues values, String column, Object value) {
		if (value == null) {
			values.putNull(column);
		} else if (value instanceof Model) {
			values.put(column, ((Model) value).mId);
		} else if (value instanceof Boolean) {
			values.put(column, ((Boolean) value) ? 1 : 0);
		} else if (value instanceof byte[]) {
			values.put(column, (byte[]) value);
		} else if (value instanceof Number) {
			if (value instanceof Float || value instanceof Double) {
				values.put(column, ((Number) value).doubleValue());
			} else {
				values.put(column, ((Number) value).longValue());
			}
		} else if (value instanceof Enum) {
			values.put(column, ((Enum<?>) value).name());
		} else {
			values.put(column, value.toString());
		}
	}
}
