/*
 * Steps a table back one page and stays at 0 on the first page. It then rebinds the adapter to
 * show the change.
 */
package com.jalvadex.base.ui.debug.database;

import android.view.View;

class PrevPageListener implements View.OnClickListener{
	
	final DbTableAdapter adapter;
	PrevPageListener(DbTableAdapter adapter){
		this.adapter = adapter;
	}
	public void onClick(View v) {
		TableState state = (TableState)v.getTag();
		state.page = state.page>0?state.page-1:0;
		adapter.notifyDataSetChanged();
	}
}
