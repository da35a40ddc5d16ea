/*
 * Jumps a table to its first page. The clicked button's tag holds the TableState, whose page is
 * reset before the adapter rebinds.
 */
package com.jalvadex.base.ui.debug.database;

import android.view.View;

class FirstPageListener implements View.OnClickListener {
	final DbTableAdapter adapter;
	FirstPageListener(DbTableAdapter adapter){
		this.adapter = adapter;
	}
	public void onClick(View v) {
		TableState state = (TableState)v.getTag();
		state.page = 0;
		adapter.notifyDataSetChanged();
	}
}
