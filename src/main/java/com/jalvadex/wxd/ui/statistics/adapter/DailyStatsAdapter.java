/*
 * Shows one metric from a list of daily deal summaries as a trend chart and as a list of dated
 * values. The constructor picks the summary field for the metric and formats it, with the full
 * date, into a DayRow for each summary. It also sets the title and description text.
 * createChartView reads the same fields again, with month-day labels, to build the chart. getView
 * renders the stored rows in reverse order.
 */
package com.jalvadex.wxd.ui.statistics.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvadex.base.util.DateUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.other.model.ShopDealSum;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.ui.statistics.cache.NumberFormatter;
import com.jalvadex.wxd.ui.statistics.cache.StatisticsPageId;
import com.jalvadex.wxd.ui.statistics.widget.TrendChartBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DailyStatsAdapter extends BaseAdapter {

	Activity activity;
	List<ShopDealSum> deals;

	StatisticsPageId metric;

	String title;
	String description;

	/**
	 * Chooses which of the two colour strings is passed to the chart builder in createChartView.
	 */
	boolean positive;

	/**
	 * Holds one entry per summary, built in the constructor in the same order as deals; getView
	 * reads it back to front.
	 */
	ArrayList<DayRow> rows = new ArrayList<DayRow>();

	public DailyStatsAdapter(Activity activity, List<ShopDealSum> deals,
			StatisticsPageId metric, boolean positive) {
		
		// The loop reads the metric parameter rather than the field, because the fields are only
		// assigned after it.
		for (int i = 0; i < deals.size(); ++i) {
		ShopDealSum deal = deals.get(i);
		// getUnixstamp is passed to Date as milliseconds since the epoch, so the row label is the
		// full year-month-day date.
		String label = DateUtils.format2("yyyy-MM-dd", new Date(deal
																		.getUnixstamp()));
					float data;
					// Each metric id selects one field of the summary; an id without a case yields
					// zero.
					switch (metric) {
						case P00:
							data = deal.getUv();
							break;
						case P01:
							data = deal.getPv();
							break;
						case P02:
							data = deal.getVisit_comm_num();
							break;
						case P03:
							data = deal.getAvgpv();
							break;
						case P04:
							data = deal.getPay_conrate();
							break;
						case P05:
							data = deal.getGen_conrate();
							break;
						case P10:
							data = deal.getPay_cash();
							break;
						case P11:
							data = deal.getPay_person();
							break;
						case P12:
							data = deal.getAvgpay();
							break;
						case P13:
							data = deal.getGen_cash();
							break;
						case P14:
							data = deal.getGen_count();
							break;
						case P15:
							data = deal.getPay_count();
							break;
						default:
							data = 0;
							break;
						}
		String value = NumberFormatter.formatCount(data);
				rows.add(new DayRow(this, label, value));
			}
		
		this.positive = positive;
		this.activity = activity;
		this.deals = deals;
		this.metric = metric;

		// Sets the chart title and the description passed to the chart builder; keep the cases in
		// step with the value switches here and in createChartView.
		switch (metric) {
		case P00:
			title = "访客数";
			description = "访客数：统计周期内到达店铺的访问人数";
			break;
		case P01:
			title = "浏览量";
			description = "浏览量：统计周期内店铺被访问的次数";
			break;
		case P02:
			title = "浏览商品数";
			description = "浏览商品数：统计周期内被访问过1次以上的商品数";
			break;
		case P03:
			title = "人均浏览量";
			description = "人均浏览量：人均浏览量=浏览量/访客数";
			break;
		case P04:
			title = "购买转化率";
			description = "购买转化率：购买转化率=成交人数/访客数";
			break;
		case P05:
			title = "下单转化率";
			description = "下单转化率：下单转化率=下单人数/访客数";
			break;
		case P10:
			title = "成交金额";
			description = "成交金额：在线支付及货到付款成功交易的订单金额";
			break;
		case P11:
			title = "成交人数";
			description = "成交人数：通过在线支付及货到付款成功交易的人数";
			break;
		case P12:
			title = "客单价";
			description = "客单价：客单价=成交金额/成交人数";
			break;
		case P13:
			title = "下单金额";
			description = "下单金额：成功生成的订单金额";
			break;
		case P14:
			title = "下单笔数";
			description = "下单笔数：成功生成的订单笔数";
			break;
		case P15:
			title = "成交笔数";
			description = "成交笔数：在线支付及货到付款成功交易的订单笔数";
			break;
		}
	}

	/**
	 * Builds a new chart view on each call from deals, using month-day labels and the same
	 * metric-to-field mapping as the constructor.
	 */
	public View createChartView() {

		ArrayList<String> labels = new ArrayList<String>();
		ArrayList<com.github.mikephil.charting.data.Entry> values = new ArrayList<com.github.mikephil.charting.data.Entry>();

		for (int i = 0; i < deals.size(); ++i) {
			ShopDealSum deal = deals.get(i);
			labels.add(DateUtils.format2("MM-dd", new Date(deal
																		.getUnixstamp())));
			float data;

			switch (metric) {
			case P00:
				data = deal.getUv();
				break;
			case P01:
				title = "浏览量";
				data = deal.getPv();
				break;
			case P02:
				title = "浏览商品数";
				data = deal.getVisit_comm_num();
				break;
			case P03:
				title = "人均浏览量";
				data = deal.getAvgpv();
				break;
			case P04:
				title = "购买转化率";
				data = deal.getPay_conrate();
				break;
			case P05:
				title = "下单转化率";
				data = deal.getGen_conrate();
				break;
			case P10:
				title = "成交金额";
				data = deal.getPay_cash();
				break;
			case P11:
				title = "成交人数";
				data = deal.getPay_person();
				break;
			case P12:
				title = "客单价";
				data = deal.getAvgpay();
				break;
			case P13:
				title = "下单金额";
				data = deal.getGen_cash();
				break;
			case P14:
				title = "下单笔数";
				data = deal.getGen_count();
				break;
			case P15:
				title = "成交笔数";
				data = deal.getPay_count();
				break;
			default:
				data = 0;
				break;
			}

			// The second argument is the x index, so entry i lines up with labels.get(i); for
			// three summaries the indices are 0, 1 and 2.
			values.add(new com.github.mikephil.charting.data.Entry(data, i));
		}

		// positive only changes the colour string; the title, labels, values and description are
		// the same in both branches.
		if (positive) {
			return new TrendChartBuilder(activity, title, "#5798ff",
					labels, values, description).build();
		} else {
			return new TrendChartBuilder(activity, title, "#ff7f31", labels, values,
					description).build();
		}
	}

	@Override
	public int getCount() {
		// Counts deals, which matches rows because the constructor adds one row per deal.
		return deals.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Inflates a row only when no recycled view is given; otherwise the recycled view's text
		// views are overwritten.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.statistics_day_item, null);
		}

		// rows are shown newest first
		TextView label = ViewUtils.findView(convertView,
				R.id.shop_statistics_day_item_label);
		// With five rows, position 0 reads rows.get(4) and position 4 reads rows.get(0).
		label.setText(rows.get(rows.size() - position - 1).label);

		TextView value = ViewUtils.findView(convertView,
				R.id.chart_value);
		value.setText(rows.get(rows.size() - position - 1).value);

		return convertView;
	}

}
