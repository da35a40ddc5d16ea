/*
 * Holds one table's paging state, which the adapter and the page buttons share through view tags.
 * Every table uses pages of 12 rows.
 */
package com.jalvadex.base.ui.debug.database;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

class TableState{
	int pageCount;
	final DbTableAdapter adapter;
	Class<? extends Model> modelClass;
	TableInfo tableInfo;
	String tableName;
	int rowCount;
	int page;
	int pageSize;
	TableState(DbTableAdapter adapter){
		this.adapter = adapter;
		this.pageSize = 12;
	}
}
