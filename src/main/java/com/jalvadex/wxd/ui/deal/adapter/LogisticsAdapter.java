/*
 * Lists the tracking steps of a shipment. The constructor starts a LogisticsTrackTask for the
 * carrier id and company code, and LogisticsCallback later stores the returned steps in traces and
 * refreshes the list. Rows show the steps newest first, with any timestamp split off into its own
 * text view.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.base.ui.adapter.BaseActivityAdapter;
import com.jalvadex.base.ui.adapter.ViewFinder;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.deal.model.Wuliuinfo;
import com.jalvadex.wxd.base.task.other.LogisticsTrackTask;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogisticsAdapter extends BaseActivityAdapter {

	Wuliuinfo wuliuInfo;
	/**
	 * Stays null until steps arrive; while it is null, getCount reports zero rows.
	 */
	String[] traces;
	int normalColor;
	int highlightColor;
	Pattern timePattern;

	public LogisticsAdapter(Activity activity, Wuliuinfo wuliuInfo) {
		super(activity);
		this.wuliuInfo = wuliuInfo;
		loadTraces();
		normalColor = activity.getResources().getColor(R.color.wxd_subtitle);
		highlightColor = activity.getResources().getColor(R.color.wxd_highlight);
		// Matches a four-digit year, month and day followed by a 24-hour time with seconds.
		timePattern = Pattern.compile("[1-2][0-9][0-9][0-9]-[0-3][0-9]-[0-3][0-9] (([0-1][0-9])|2[0-3]):[0-5][0-9]:[0-5][0-9]", Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);
	}

	public void loadTraces() {
		LogisticsTrackTask task = new LogisticsTrackTask(context, wuliuInfo.getCarryid(), wuliuInfo.getCompanycode());
		task.executeWithListener(new LogisticsCallback(this));
	}

	@Override
	public int getCount() {
		return null == traces ? 0 : traces.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.deal_logistics_item, null);
		}

		final ImageView pointView = (ImageView) ViewFinder.find(convertView, R.id.pointView);
		final TextView timeView = (TextView) ViewFinder.find(convertView, R.id.timeView);
		final TextView traceView = (TextView) ViewFinder.find(convertView, R.id.traceView);

		// The first row, which holds the newest step, gets the inner point and the normal colour;
		// older rows get the highlight colour.
		if (position == 0) {
			pointView.setBackgroundResource(R.drawable.wxd_point_inner);
			timeView.setTextColor(normalColor);
			traceView.setTextColor(normalColor);
		} else {
			pointView.setBackgroundResource(R.drawable.wxd_point);
			timeView.setTextColor(highlightColor);
			traceView.setTextColor(highlightColor);
		}

		// 最新的记录排在最前
		String trace = traces[traces.length - 1 - position];
		Matcher matcher = timePattern.matcher(trace);
		if (matcher.find()) {
			String time = matcher.group();
			// Every occurrence of the matched time is removed. Each "] " then becomes "]" plus a
			// line break, so text after a bracket starts on a new line.
			trace = trace.replace(time, "").trim();
			timeView.setText(time);
			traceView.setText(trace.replaceAll("] ", "]\n"));
		} else {
			// Without a timestamp the time view is cleared, so a recycled row shows no stale time.
			timeView.setText("");
			traceView.setText(trace);
		}

		return convertView;
	}

}
