/*
 * Builds a vertical block of three statistics rows from an IndexStatisticsPack, each comparing the
 * Datalastday figures with the Data7day ones. The cash and brokerage rows pair two progress bars
 * with cash and count texts, and the uv row shows two counts; each row is inflated from its own
 * layout and gets its own click listener. Tapping the cash or uv row leads to
 * StatisticsMainFragment, the brokerage row opens a web page, and those listeners read this
 * panel's activity and controller fields.
 */
package com.jalvadex.wxd.ui.homev2.widget.statistics;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.statistics.model.IndexStatisticsPack;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.ui.homev2.HomeFragmentListener;

public class StatisticsPanel {
	/**
	 * Taken from the activity once in the constructor and reused for every row.
	 */
	private LayoutInflater inflater;
	Activity activity;
	HomeFragmentListener controller;

	public StatisticsPanel(Activity activity, HomeFragmentListener controller) {
		this.activity = activity;
		this.controller = controller;
		inflater = activity.getLayoutInflater();
	}

	/**
	 * Turns a comparison rate into a bar value: the absolute value truncated to int, raised to at
	 * least 5 so a small change still shows. For example -2.7 gives 5 and 37.9 gives 37.
	 */
	private int toProgress(double in) {
		int value = (int) Math.abs(in);
		if (value < 5)
			value = 5;

		return value;
	}

	public View createCashRow(double compRate1, double compRate2, long count1,
			long count2, double cash1, double cash2) {
		View row = inflater.inflate(R.layout.home_v2_row_qiandan_statics, null);
		ProgressBar taskProgress = (ProgressBar) ViewUtils.findView(row, R.id.home_task_progress1);
		ProgressBar disProgress = (ProgressBar) ViewUtils.findView(row, R.id.home_dis_progress1);

		// The sign picks the color, red for zero or positive and blue for negative, while the bar
		// length comes from the magnitude alone.
		if (compRate1 >= 0) {
			taskProgress.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progressbar_red));
		} else {
			taskProgress.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progressbar_blue));
		}

		taskProgress.setProgress(toProgress(compRate1));

		if (compRate2 >= 0) {
			disProgress.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progressbar_red));
		} else {
			disProgress.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progressbar_blue));
		}
		disProgress.setProgress(toProgress(compRate2));

		// Values go through Double.toString and Long.toString unformatted, so cash shows as e.g.
		// 12.5, or 1.0E7 once it reaches ten million.
		TextView cpcTextView1 = (TextView) ViewUtils.findView(row, R.id.home_cpc_text1);
		cpcTextView1.setText(Double.toString(cash1));
		TextView cpcTextView2 = (TextView) ViewUtils.findView(row, R.id.home_cpc_text2);
		cpcTextView2.setText(Long.toString(count1));

		TextView disTextView = (TextView) ViewUtils.findView(row, R.id.home_cpc_text3);
		disTextView.setText(Double.toString(cash2));
		TextView disTextView2 = (TextView) ViewUtils.findView(row, R.id.home_cpc_text4);
		disTextView2.setText(Long.toString(count2));

		LinearLayout remark1 = (LinearLayout) ViewUtils.findView(row, R.id.home_progress_remark1);
		LinearLayout remark2 = (LinearLayout) ViewUtils.findView(row, R.id.home_progress_remark2);
		// A tap anywhere on the row goes to CashRowClickListener.
		row.setOnClickListener(new CashRowClickListener(this));
		return row;
	}

	/**
	 * Shows the two uv values as plain numbers, Datalastday first then Data7day as buildView
	 * passes them; this row has no progress bars.
	 */
	public View createUvRow(long uv1, long uv2) {
		View row = inflater.inflate(R.layout.home_v2_row_qiandan_boutique,null);

		TextView cpcTextView1 = (TextView) ViewUtils.findView(row, R.id.home_uv_text1);
		cpcTextView1.setText(Long.toString(uv1));

		TextView cpcTextView2 = (TextView) ViewUtils.findView(row, R.id.home_uv_text2);
		cpcTextView2.setText(Long.toString(uv2));

		LinearLayout remark1 = (LinearLayout) ViewUtils.findView(row, R.id.home_uv_remark1);
		LinearLayout remark2 = (LinearLayout) ViewUtils.findView(row, R.id.home_uv_remark2);
		row.setOnClickListener(new UvRowClickListener(this));
		return row;
	}

	/**
	 * Same steps as createCashRow, but with its own layout, the red_2 drawable for non-negative
	 * rates and CommissionClickListener as the tap target.
	 */
	public View createBrokerageRow(double compRate1, double compRate2,
			long count1, long count2, double cash1, double cash2) {
		View row = inflater.inflate(R.layout.home_v2_row_qiandan_commission, null);
		ProgressBar taskProgress = (ProgressBar) ViewUtils.findView(row, R.id.home_task_progress1);
		ProgressBar disProgress = (ProgressBar) ViewUtils.findView(row, R.id.home_dis_progress1);

		if (compRate1 >= 0) {
			taskProgress.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progressbar_red_2));
		} else {
			taskProgress.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progressbar_blue));
		}

		taskProgress.setProgress(toProgress(compRate1));

		if (compRate2 >= 0) {
			disProgress.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progressbar_red_2));
		} else {
			disProgress.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progressbar_blue));
		}
		disProgress.setProgress(toProgress(compRate2));

		TextView cpcTextView1 = (TextView) ViewUtils.findView(row, R.id.home_cpc_text1);
		cpcTextView1.setText(Double.toString(cash1));
		TextView cpcTextView2 = (TextView) ViewUtils.findView(row, R.id.home_cpc_text2);
		cpcTextView2.setText(Long.toString(count1));

		TextView disTextView = (TextView) ViewUtils.findView(row, R.id.home_cpc_text3);
		disTextView.setText(Double.toString(cash2));
		TextView disTextView2 = (TextView) ViewUtils.findView(row, R.id.home_cpc_text4);
		disTextView2.setText(Long.toString(count2));

		LinearLayout remark1 = (LinearLayout) ViewUtils.findView(row, R.id.home_progress_remark1);
		LinearLayout remark2 = (LinearLayout) ViewUtils.findView(row, R.id.home_progress_remark2);
		row.setOnClickListener(new CommissionClickListener(this));
		return row;
	}

	/**
	 * Every call builds a new container and new rows; result and both of its data objects must be
	 * non-null, since getters are called on them directly. Rows are added in the order cash, uv,
	 * brokerage.
	 */
	public View buildView(IndexStatisticsPack result) {
		LinearLayout container = new LinearLayout(activity);
		LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		container.setLayoutParams(params);
		container.setOrientation(LinearLayout.VERTICAL);

		// Arguments come in pairs, Datalastday before Data7day: comparison rates, then pay counts,
		// then pay cash.
		container.addView(createCashRow(
				result.getDatalastday().getPay_cash_comp(), result
						.getData7day().getPay_cash_comp(), result
						.getDatalastday().getPay_count(), result.getData7day()
						.getPay_count(), result.getDatalastday().getPay_cash(),
				result.getData7day().getPay_cash()));

		container.addView(createUvRow(result.getDatalastday().getUv(), result
				.getData7day().getUv()));

		// The brokerage row takes brokerage comparison rates, then order numbers as its counts,
		// then brokerage amounts.
		container.addView(createBrokerageRow(result.getDatalastday()
				.getBrokerage_comp(), result.getData7day()
				.getBrokerage_comp(),
				result.getDatalastday().getOrdernum(), result.getData7day()
						.getOrdernum(), result.getDatalastday().getBrokerage(),
				result.getData7day().getBrokerage()));

		return container;
	}


}
