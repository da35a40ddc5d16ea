/*
 * Backs a debug expandable list of recorded HTTP requests, with one group for each HttpStatistics
 * entry in the given list. Each group row shows the request's formatted date, its URL and its
 * total time. Its single child is a plain TextView holding the record's buildReport text. The
 * adapter keeps the caller's list itself, not a copy.
 */
package com.jalvadex.base.ui.debug.database;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.jalvadex.base.R;
import com.jalvadex.base.http.HttpStatistics;
import com.jalvadex.base.ui.view.ViewFinder;
import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.base.util.DateUtils;
import com.jalvadex.base.util.DensityUtil;
import com.jalvadex.base.util.StorageUnit;

import java.util.List;

public class HttpLogAdapter extends BaseExpandableListAdapter {
	BaseActivity context;
	/**
	 * May be null, which getGroupCount treats as no records.
	 */
	List<HttpStatistics> records;
	public HttpLogAdapter(BaseActivity context,List<HttpStatistics> records) {
		this.context = context;
		this.records = records;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// No data objects are exposed. Views read records directly by group position.
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean arg2,
			View convertView, ViewGroup arg4) {
		if (convertView == null) {
			// A new view is a bare TextView, so the cast below also holds for recycled views.
			convertView = new TextView(context);
		}
		
		HttpStatistics record = records.get(groupPosition);
		((TextView)convertView).setText(record.buildReport());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		return records==null?0:records.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Every id is 0, which matches hasStableIds returning false.
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean arg1, View convertView,
			ViewGroup arg3) {
		if(null==convertView){
			convertView = View.inflate(context,R.layout.z_activity_debug_http_item,null);
		}
		TextView time = ViewFinder.find(convertView, R.id.debug_http_item_time);
		TextView url = ViewFinder.find(convertView, R.id.debug_http_item_name);
		TextView size = ViewFinder.find(convertView, R.id.debug_http_item_size);
		TextView spend = ViewFinder.find(convertView, R.id.debug_http_item_spend);
		HttpStatistics r = records.get(groupPosition);
		time.setText(DateUtils.formatDateTime(r.getDate()));
		url.setText(r.getUrl());
		size.setText(DensityUtil.convert(StorageUnit.BYTE, StorageUnit.KB, r.getStatusCode(), 2)+"KB");
		spend.setText(r.getTotalTime()+"ms");
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return false;
	}

}
