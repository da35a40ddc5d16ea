/*
 * Caches a row's title and time views so recycled rows skip view lookups.
 */
package com.jalvadex.wxd.base.push;

import android.widget.TextView;

public final class MsgViewHolder {
	final MsgListAdapter adapter;

	public MsgViewHolder(MsgListAdapter adapter) {
		this.adapter = adapter;
	}

	public TextView titleView;
	public TextView timeView;
}
