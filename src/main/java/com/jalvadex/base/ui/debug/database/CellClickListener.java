/*
 * Passes a tapped cell's text, along with the adapter's activity, to D.t. The clicked view must be
 * a TextView.
 */
package com.jalvadex.base.ui.debug.database;

import android.view.View;
import android.widget.TextView;

import com.jalvadex.base.io.log.D;

class CellClickListener implements View.OnClickListener{
	final DbTableAdapter adapter;
	CellClickListener(DbTableAdapter adapter){
		this.adapter = adapter;
	}
	public void onClick(View v) {
		TextView tv = (TextView) v;
		D.t(adapter.context, tv.getText().toString());
	}
}
