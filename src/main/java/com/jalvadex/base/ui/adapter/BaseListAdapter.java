package com.jalvadex.base.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over a list the subclass may change in place (then notifyDataSetChanged). activity is
 * the context when that is an Activity, else null.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	public Context context;
	public List<T> items;
	public Activity activity;

	public BaseListAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
		this.activity = context instanceof Activity ? (Activity) context : null;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
