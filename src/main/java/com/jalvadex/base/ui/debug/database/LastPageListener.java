/*
 * Jumps a table to its last page by setting page to pageCount, the last zero-based index, then
 * rebinds the adapter.
 */
package com.jalvadex.base.ui.debug.database;

import android.view.View;

class LastPageListener implements View.OnClickListener {
	final DbTableAdapter adapter;
	LastPageListener(DbTableAdapter adapter){
		this.adapter = adapter;
	}
	public void onClick(View v) {
		TableState state = (TableState) v.getTag();
		state.page = state.pageCount;
		adapter.notifyDataSetChanged();
	}
	
}
