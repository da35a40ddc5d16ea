/*
 * Builds the traffic page's six metric cards from the pager adapter's shared ShopDealSum and opens
 * the detail screen when a card is tapped. StatsPagerAdapter creates a new instance each time the
 * traffic page is instantiated and installs it as both the grid's adapter and its click listener.
 * Each call reads deal, activity and period through the back reference at that moment. getView
 * hands the layout choice to createMetricView, and onItemClick passes the matching metric id and
 * whether the comparison value is negative.
 */
package com.jalvadex.wxd.ui.statistics.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.jalvadex.wxd.ui.statistics.StatisticsDetailActivity;
import com.jalvadex.wxd.ui.statistics.cache.StatisticsPageId;

/**
 * Traffic page grid with six metric cards drawn from the pager's ShopDealSum. Tapping a card opens
 * the detail screen for the same metric.
 */
class TrafficGridAdapter extends BaseAdapter implements
		AdapterView.OnItemClickListener {
    /**
     * Every value is read through this reference when it is needed, so replacing the pager's deal
     * changes what the next getView or click sees.
     */
    final StatsPagerAdapter pagerAdapter;

    TrafficGridAdapter(StatsPagerAdapter statsPagerAdapter) {
        this.pagerAdapter = statsPagerAdapter;
    }

    public int getCount() {
        // Fixed at six, matching the cases handled in getView and onItemClick.
        return 6;
    }

    /**
     * All cells return a null item and an id of 0, so cells can only be told apart by position,
     * which is what onItemClick uses.
     */
    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    /**
     * convertView is ignored, so every call inflates a new card. Cell order must match
     * onItemClick, where positions 0 to 5 map to P00 to P05.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position outside 0 to 5 returns null, and getCount keeps positions inside that range.
        View retval = null;
        switch (position) {
            case 0:
                retval = this.pagerAdapter.createMetricView(ChartType.BAR, this.pagerAdapter.deal.getUv(), "访客数", this.pagerAdapter.deal.getCompLast_uv());
                break;
            case 1:
                retval = this.pagerAdapter.createMetricView(ChartType.BAR, this.pagerAdapter.deal.getPv(), "浏览量", this.pagerAdapter.deal.getCompLast_pv());
                break;
            case 2:
                // LINE and BAR cards fill the same three text views and differ only in the layout
                // file createMetricView inflates.
                retval = this.pagerAdapter.createMetricView(ChartType.LINE, this.pagerAdapter.deal.getVisit_comm_num(), "浏览商品数", this.pagerAdapter.deal.getCompLast_visit_comm_num());
                break;
            case 3:
                retval = this.pagerAdapter.createMetricView(ChartType.LINE, this.pagerAdapter.deal.getAvgpv(), "人均浏览量", this.pagerAdapter.deal.getCompLast_avgpv());
                break;
            case 4:
                // Cases 4 and 5 use PROGRESS, so the rate goes to the wheel's setPercent unchanged
                // instead of through NumberFormatter.
                retval = this.pagerAdapter.createMetricView(ChartType.PROGRESS, this.pagerAdapter.deal.getPay_conrate(), "购买转化率", this.pagerAdapter.deal.getCompLast_pay_conrate());
                break;
            case 5:
                retval = this.pagerAdapter.createMetricView(ChartType.PROGRESS, this.pagerAdapter.deal.getGen_conrate(), "下单转化率", this.pagerAdapter.deal.getCompLast_gen_conrate());
                break;
        }
        return retval;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (position) {
            case 0:
                // The flag is true exactly when the card used the negative layout, because
                // createMetricView treats trend >= 0 as positive.
                StatisticsDetailActivity.start(this.pagerAdapter.activity, this.pagerAdapter.period, StatisticsPageId.P00, this.pagerAdapter.deal.getCompLast_uv()<0);
                return;
            case 1:
                StatisticsDetailActivity.start(this.pagerAdapter.activity, this.pagerAdapter.period, StatisticsPageId.P01, this.pagerAdapter.deal.getCompLast_pv()<0);
                return;
            case 2:
                StatisticsDetailActivity.start(this.pagerAdapter.activity, this.pagerAdapter.period, StatisticsPageId.P02, this.pagerAdapter.deal.getCompLast_visit_comm_num()<0);
                return;
            case 3:
                StatisticsDetailActivity.start(this.pagerAdapter.activity, this.pagerAdapter.period, StatisticsPageId.P03, this.pagerAdapter.deal.getCompLast_avgpv()<0);
                return;
            case 4:
                // The conversion-rate cards follow the same sign rule, so a zero comparison value
                // passes false.
                StatisticsDetailActivity.start(this.pagerAdapter.activity, this.pagerAdapter.period, StatisticsPageId.P04, this.pagerAdapter.deal.getCompLast_pay_conrate()<0);
                return;
            case 5:
                StatisticsDetailActivity.start(this.pagerAdapter.activity, this.pagerAdapter.period, StatisticsPageId.P05, this.pagerAdapter.deal.getCompLast_gen_conrate()<0);
                return;
            // A tap outside the six cells starts nothing.
            default:
                return;
        }
    }
}
