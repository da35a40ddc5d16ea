/*
 * Supplies the six sales tiles of the pager's second page and handles taps on them. Each tile
 * reads its current value and comparison value from the pager adapter's shared summary and is
 * built by the pager's createMetricView. A tap opens the detail screen for the matching metric id,
 * using the same pager's period. The position order in getView and in onItemClick must agree.
 */
package com.jalvadex.wxd.ui.statistics.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.jalvadex.wxd.ui.statistics.StatisticsDetailActivity;
import com.jalvadex.wxd.ui.statistics.cache.StatisticsPageId;

class SalesGridAdapter extends BaseAdapter implements
		AdapterView.OnItemClickListener {
    /**
     * Source of the activity, the period and the summary that every tile reads.
     */
    final StatsPagerAdapter pagerAdapter;

    SalesGridAdapter(StatsPagerAdapter statsPagerAdapter) {
        this.pagerAdapter = statsPagerAdapter;
    }

    public int getCount() {
        // Fixed at six, one for each case in getView; a larger count would get null views for the
        // extra positions.
        return 6;
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a new view on each call, because convertView is not reused. The comparison value
        // both fills the trend text and picks the positive or negative layout.
        View retval = null;
        switch (position) {
            case 0:
                retval = this.pagerAdapter.createMetricView(ChartType.BAR, this.pagerAdapter.deal.getPay_cash(), "成交金额", this.pagerAdapter.deal.getCompLast_pay_cash());
                break;
            case 1:
                retval = this.pagerAdapter.createMetricView(ChartType.BAR, this.pagerAdapter.deal.getPay_person(), "成交人数", this.pagerAdapter.deal.getCompLast_pay_person());
                break;
            case 2:
                retval = this.pagerAdapter.createMetricView(ChartType.LINE, this.pagerAdapter.deal.getAvgpay(), "客单价", this.pagerAdapter.deal.getCompLast_avgpay());
                break;
            case 3:
                retval = this.pagerAdapter.createMetricView(ChartType.LINE, this.pagerAdapter.deal.getGen_cash(), "下单金额", this.pagerAdapter.deal.getCompLast_gen_cash());
                break;
            case 4:
                retval = this.pagerAdapter.createMetricView(ChartType.BAR, this.pagerAdapter.deal.getGen_count(), "下单笔数", this.pagerAdapter.deal.getCompLast_gen_count());
                break;
            case 5:
                retval = this.pagerAdapter.createMetricView(ChartType.BAR, this.pagerAdapter.deal.getPay_count(), "成交笔数", this.pagerAdapter.deal.getCompLast_pay_count());
                break;
        }
        return retval;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions 0 to 5 map to P10 to P15 in the same order as the tiles. The last argument is
        // true only when the comparison value is below zero, so a zero comparison passes false.
        switch (position) {
            case 0:
                StatisticsDetailActivity.start(this.pagerAdapter.activity, this.pagerAdapter.period, StatisticsPageId.P10, this.pagerAdapter.deal.getCompLast_pay_cash()<0);
                return;
            case 1:
                StatisticsDetailActivity.start(this.pagerAdapter.activity, this.pagerAdapter.period, StatisticsPageId.P11, this.pagerAdapter.deal.getCompLast_pay_person()<0);
                return;
            case 2:
                StatisticsDetailActivity.start(this.pagerAdapter.activity, this.pagerAdapter.period, StatisticsPageId.P12, this.pagerAdapter.deal.getCompLast_avgpay()<0);
                return;
            case 3:
                StatisticsDetailActivity.start(this.pagerAdapter.activity, this.pagerAdapter.period, StatisticsPageId.P13, this.pagerAdapter.deal.getCompLast_gen_cash()<0);
                return;
            case 4:
                StatisticsDetailActivity.start(this.pagerAdapter.activity, this.pagerAdapter.period, StatisticsPageId.P14, this.pagerAdapter.deal.getCompLast_gen_count()<0);
                return;
            case 5:
                StatisticsDetailActivity.start(this.pagerAdapter.activity, this.pagerAdapter.period, StatisticsPageId.P15, this.pagerAdapter.deal.getCompLast_pay_count() <0);
                return;
            default:
                return;
        }
    }
}
