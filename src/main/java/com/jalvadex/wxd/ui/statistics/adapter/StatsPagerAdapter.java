/*
 * Provides the two pages of the statistics screen, traffic and sales, each a grid of metric tiles
 * built from one deal summary. instantiateItem inflates the page layout, and setupPage attaches a
 * grid adapter that is also the grid's click listener. The grid adapters call back into
 * createMetricView and read the activity, summary and period fields. Each page object is the
 * inflated view itself, added to and removed from the pager's container.
 */
package com.jalvadex.wxd.ui.statistics.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.other.model.ShopDealSum;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.ui.statistics.cache.NumberFormatter;
import com.jalvadex.wxd.ui.statistics.cache.StatisticsPeriod;
import com.jalvadex.wxd.ui.statistics.widget.ProgressWheel;

public class StatsPagerAdapter extends PagerAdapter {
	/**
	 * Package-private so that the grid adapters can read these fields directly.
	 */
	Activity activity;
	ShopDealSum deal;

	StatisticsPeriod period;

	/**
	 * Its length sets getCount, and each index needs a matching case in instantiateItem and in
	 * setupPage.
	 */
	String[] titles = new String[2];

	public StatsPagerAdapter(Activity activity, ShopDealSum deal,
                             StatisticsPeriod period) {
		this.activity = activity;
		this.deal = deal;
		this.period = period;
		titles[0] = "流量统计";
		titles[1] = "销售统计";
	}

	/**
	 * A trend of zero counts as positive; for example, a trend of -0.5 picks the negative layout
	 * and passes -0.5 to formatCount for the trend text. Every layout used here must contain
	 * chart_title and chart_trend, and the bar and line layouts must also contain chart_value.
	 */
	final View createMetricView(ChartType type,float value,
			String title, float trend) {
		View retval = null;
		switch (type) {
		case BAR:
			if (trend >= 0) {
				retval = activity.getLayoutInflater().inflate(
						R.layout.statistics_chart_positive_bar, null);
			} else {
				retval = activity.getLayoutInflater().inflate(
						R.layout.statistics_chart_negative_bar, null);
			}

			TextView title_view = ViewUtils
					.findView(retval, R.id.chart_title);
			title_view.setText(title);
			
			TextView trend_view = ViewUtils
					.findView(retval, R.id.chart_trend);
			trend_view.setText(NumberFormatter.formatCount(trend));

			TextView value_view = ViewUtils
					.findView(retval, R.id.chart_value);
			value_view.setText(NumberFormatter.formatCount(value));
			break;

		case LINE:
			if (trend >= 0) {
				retval = activity.getLayoutInflater().inflate(
						R.layout.statistics_chart_positive_line, null);
			} else {
				retval = activity.getLayoutInflater().inflate(
						R.layout.statistics_chart_negative_line, null);
			}

			TextView title_view2 = ViewUtils
					.findView(retval, R.id.chart_title);
			title_view2.setText(title);
			
			TextView trend_view2 = ViewUtils
					.findView(retval, R.id.chart_trend);
			trend_view2.setText(NumberFormatter.formatCount(trend));

			TextView value_view2 = ViewUtils
					.findView(retval, R.id.chart_value);
			value_view2.setText(NumberFormatter.formatCount(value));
			break;

		// The progress layouts show the value through the wheel instead of a value text, so they
		// need chart_progress rather than chart_value.
		case PROGRESS:
			if (trend >= 0) {
				retval = activity.getLayoutInflater().inflate(
						R.layout.statistics_chart_positive_progress, null);
			} else {
				retval = activity.getLayoutInflater().inflate(
						R.layout.statistics_chart_negative_progress, null);
			}

			TextView title_view3 = ViewUtils
					.findView(retval, R.id.chart_title);
			title_view3.setText(title);
			
			TextView trend_view3 = ViewUtils
					.findView(retval, R.id.chart_trend);
			trend_view3.setText(NumberFormatter.formatCount(trend));

			ProgressWheel progress_wheel = ViewUtils.findView(
					retval, R.id.chart_progress);
			progress_wheel.setPercent(value);
			break;
		}

		return retval;
	}

	private View setupTrafficGrid(View view) {
		// The page root must be a GridView because of this cast.
		GridView grid = (GridView) view;
		// One adapter instance serves as both the data source and the click listener, and the
		// field keeps a reference to it.
		grid.setAdapter(trafficAdapter = new TrafficGridAdapter(this));
		grid.setOnItemClickListener(trafficAdapter);
		return grid;
	}

	private TrafficGridAdapter trafficAdapter;

	private SalesGridAdapter salesAdapter;
	
	private View setupSalesGrid(View view) {
		GridView grid = (GridView) view;
		grid.setAdapter(salesAdapter = new SalesGridAdapter(this));
		grid.setOnItemClickListener(salesAdapter);
		return grid;
	}

	private View setupPage(View view, int position) {
		View result = null;
		switch (position) {
		case 0:
			result = setupTrafficGrid(view);
			break;

		case 1:
			result = setupSalesGrid(view);
			break;
		}
		return result;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = null;
		switch (position) {
		case 0:
			view = setupPage(View.inflate(activity, R.layout.statistics_traffic, null),
					position);
			break;

		case 1:
			view = setupPage(View.inflate(activity, R.layout.statistics_sales, null),
					position);
			break;
		}

		// The pager needs the view added here, and destroyItem later removes this same object;
		// isViewFromObject matches pages by identity.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

}
