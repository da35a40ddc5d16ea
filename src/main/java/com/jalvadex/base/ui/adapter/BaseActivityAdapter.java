package com.jalvadex.base.ui.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

/**
 * Adapter of an activity whose data loads asynchronously; the subclass sets loaded when the load
 * ends.
 */
public abstract class BaseActivityAdapter extends BaseAdapter {

	public Activity context;
	public boolean loaded;

	public BaseActivityAdapter(Activity context) {
		this.context = context;
	}

	public boolean isLoaded() {
		return loaded;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
