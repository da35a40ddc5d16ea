/*
 * Stand-in for ActiveAndroid's TableInfo: a model class's table is named after the class, with an
 * "Id" key column and one column per stored field.
 */
package com.activeandroid;

import com.activeandroid.util.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TableInfo {

	private final Class<? extends Model> type;
	private final String tableName;
	private final Map<Field, String> columnNames = new LinkedHashMap<Field, String>();
	boolean created;

	TableInfo(Class<? extends Model> type) {
		this.type = type;
		// Always the simple class name here; ActiveAndroid uses the @Table name when the class has
		// one.
		this.tableName = type.getSimpleName();
		try {
			Field idField = Model.class.getDeclaredField("mId");
			idField.setAccessible(true);
			columnNames.put(idField, "Id");
		} catch (NoSuchFieldException e) {
			throw new IllegalStateException(e);
		}
		// Each non-static, non-transient field that sqlType accepts becomes a column under its own
		// name; ActiveAndroid stores only @Column fields, named by that annotation.
		for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
						|| sqlType(field.getType()) == null) {
					continue;
				}
				field.setAccessible(true);
				columnNames.put(field, field.getName());
			}
		}
	}

	public Class<? extends Model> getType() {
		return type;
	}

	public String getTableName() {
		return tableName;
	}

	public Collection<Field> getFields() {
		return columnNames.keySet();
	}

	public String getColumnName(Field field) {
		return columnNames.get(field);
	}

	String createTableSql() {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName)
				.append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Map.Entry<Field, String> column : columnNames.entrySet()) {
			if (!"Id".equals(column.getValue())) {
				sql.append(", ").append(column.getValue()).append(' ').append(sqlType(column.getKey().getType()));
			}
		}
		return sql.append(')').toString();
	}

	/**
	 * The column type for a field type, or null when such a field is not stored.
	 */
	static String sqlType(Class<?> t) {
		if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
				|| t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
				|| t == Boolean.class || ReflectionUtils.isModel(t)) {
			return "INTEGER";
		} else if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
			return "REAL";
		} else if (t == String.class || t == char.class || t == Character.class || t.isEnum()) {
			return "TEXT";
		} else if (t == byte[].class) {
			return "BLOB";
		}
		return null;
	}
}
