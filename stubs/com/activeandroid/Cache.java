/*
 * Stand-in for ActiveAndroid's Cache: opens the database named by the manifest meta-data
 * AA_DB_NAME / AA_DB_VERSION and registers a table for each model class when it is first used.
 */
package com.activeandroid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.activeandroid.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Cache {

	private static SQLiteOpenHelper helper;
	private static final Map<Class<? extends Model>, TableInfo> tableInfos = new LinkedHashMap<Class<? extends Model>, TableInfo>();

	private Cache() {
	}

	static synchronized void initialize(Context context) {
		if (helper != null) {
			return;
		}
		String name = "Application.db";
		int version = 1;
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			if (metaData != null) {
				name = metaData.getString("AA_DB_NAME", name);
				version = metaData.getInt("AA_DB_VERSION", version);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("Couldn't read AA_DB_NAME / AA_DB_VERSION", e);
		}
		helper = new SQLiteOpenHelper(context.getApplicationContext(), name, null, version) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// tables are created when their model class is first used
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public static synchronized SQLiteDatabase openDatabase() {
		if (helper == null) {
			throw new IllegalStateException("ActiveAndroid.initialize has not been called");
		}
		return helper.getWritableDatabase();
	}

	public static synchronized Collection<TableInfo> getTableInfos() {
		return new ArrayList<TableInfo>(tableInfos.values());
	}

	/**
	 * Registers the model class on first use, and creates its table once the database is open.
	 */
	static synchronized TableInfo getTableInfo(Class<? extends Model> type) {
		TableInfo info = tableInfos.get(type);
		if (info == null) {
			info = new TableInfo(type);
			tableInfos.put(type, info);
		}
		if (!info.created && helper != null) {
			openDatabase().execSQL(info.createTableSql());
			info.created = true;
		}
		return info;
	}
}
