/*
 * Turns the constructor's data into one vertical header view. build stacks a title, a
 * TrendLineView and a description, and the line view reads color, labels and values back from the
 * builder on every draw. The lists are kept by reference, so later edits to them show at the next
 * redraw, and a bad colorHex makes Color.parseColor throw in the constructor.
 */
package com.jalvadex.wxd.ui.statistics.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

/**
 * Builds the header of the metric detail list: the metric name, a line chart of its daily values
 * (one point per label, in the given order) and the metric's explanation below.
 */
public class TrendChartBuilder {

	final Activity activity;
	final String title;
	final int color;
	final ArrayList<String> labels;
	final ArrayList<Entry> values;
	final String description;

	public TrendChartBuilder(Activity activity, String title, String colorHex,
			ArrayList<String> labels, ArrayList<Entry> values, String description) {
		this.activity = activity;
		this.title = title;
		this.color = Color.parseColor(colorHex);
		this.labels = labels;
		this.values = values;
		this.description = description;
	}

	public View build() {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		int padding = dp(activity, 12);
		layout.setPadding(padding, padding, padding, padding);
		layout.setBackgroundColor(Color.WHITE);
		// The view becomes a ListView header, so it needs list layout params.
		layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));

		TextView titleView = new TextView(activity);
		titleView.setText(title);
		titleView.setTextColor(color);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		layout.addView(titleView);

		layout.addView(new TrendLineView(activity, this), new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, dp(activity, 180)));

		TextView descriptionView = new TextView(activity);
		descriptionView.setText(description);
		descriptionView.setTextColor(0xff999999);
		descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		layout.addView(descriptionView);
		return layout;
	}

	/**
	 * Truncates to whole pixels: 12dp at density 1.33 is 15.96px and becomes 15.
	 */
	static int dp(Context context, float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				context.getResources().getDisplayMetrics());
	}

	/**
	 * The line itself: values scaled between 0 and the largest value, labels under the x axis
	 * (every n-th one when they would not fit).
	 */
	static class TrendLineView extends View {
		final TrendChartBuilder chart;
		final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		TrendLineView(Context context, TrendChartBuilder chart) {
			super(context);
			this.chart = chart;
			linePaint.setColor(chart.color);
			linePaint.setStyle(Paint.Style.STROKE);
			linePaint.setStrokeWidth(dp(context, 2));
			axisPaint.setColor(0xffdddddd);
			textPaint.setColor(0xff999999);
			textPaint.setTextSize(dp(context, 10));
			textPaint.setTextAlign(Paint.Align.CENTER);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			int count = chart.values.size();
			// Twice the text size is reserved under the axis. For example, 10dp text at density 2
			// is 20px, so a 360px-tall view puts the axis at y=320.
			float labelHeight = textPaint.getTextSize() * 2;
			float margin = dp(getContext(), 16);
			float bottom = getHeight() - labelHeight;
			float top = margin;
			float width = getWidth() - 2 * margin;
			canvas.drawLine(margin, bottom, getWidth() - margin, bottom, axisPaint);
			if (count == 0) {
				return;
			}
			// Starting max at 0 keeps zero in the scale, so negative values fall below the axis
			// and data with no value above 0 sits on it.
			float max = 0;
			for (Entry entry : chart.values) {
				max = Math.max(max, entry.getVal());
			}
			// Points are placed by their x index, not their list position: 5 values over 300px
			// give a step of 75, so index 2 lands at margin plus 150. A single value is centred.
			float step = count > 1 ? width / (count - 1) : 0;
			// Each label gets about 1.5 times the width of "00-00". At 30px text width, 14 values
			// over 300px need 14*45/300 = 2.1, which rounds up to 3, so every third point is
			// labelled. Math.max(1, width) keeps the divisor positive on a very narrow view.
			int labelEvery = Math.max(1, (int) Math.ceil(count * textPaint.measureText("00-00") * 1.5f / Math.max(1, width)));
			Path path = new Path();
			for (int i = 0; i < count; i++) {
				Entry entry = chart.values.get(i);
				float x = margin + (count > 1 ? entry.getXIndex() * step : width / 2);
				// y runs from bottom for 0 up to top for max. With bottom 320, top 32 and max 10,
				// a value of 5 lands at 320 - 288*5/10 = 176.
				float y = max <= 0 ? bottom : bottom - (bottom - top) * entry.getVal() / max;
				if (i == 0) {
					path.moveTo(x, y);
				} else {
					path.lineTo(x, y);
				}
				canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, linePaint);
				if (i % labelEvery == 0 && entry.getXIndex() < chart.labels.size()) {
					canvas.drawText(chart.labels.get(entry.getXIndex()), x, getHeight() - labelHeight / 4, textPaint);
				}
			}
			canvas.drawPath(path, linePaint);
		}
	}
}
