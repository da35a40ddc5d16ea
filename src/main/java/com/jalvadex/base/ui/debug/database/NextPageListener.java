/*
 * Advances a table by one page and stays at pageCount on the last page. It then calls
 * notifyDataSetChanged so the page is re-queried.
 */
package com.jalvadex.base.ui.debug.database;

import android.view.View;

class NextPageListener implements View.OnClickListener {
	
	final DbTableAdapter adapter;
	NextPageListener(DbTableAdapter adapter){
		this.adapter = adapter;
	}
	public void onClick(View v) {
		TableState state = (TableState) v.getTag();
		state.page = state.page < state.pageCount ? state.page + 1
				: state.pageCount;
		adapter.notifyDataSetChanged();
	}
}
