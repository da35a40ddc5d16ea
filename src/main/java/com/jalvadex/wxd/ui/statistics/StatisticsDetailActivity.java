/*
 * Shows one metric's figures over a chosen period as a chart header above a list. start stores the
 * inputs and launches the activity; onPostCreate picks the status bar colour and calls loadPeriod.
 * loadPeriod maps the period to a time-filter string, asks StatisticsCacheManager.loadDetail for
 * data, and sets the period and metric labels. showDetails builds a DailyStatsAdapter from the
 * sums and puts its chart at the top of the list. The title-bar menu opens a period dialog whose
 * buttons call loadPeriod again.
 */
package com.jalvadex.wxd.ui.statistics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.InjectView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.other.model.ShopDealSum;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.base.dialog.Dialogs;
import com.jalvadex.wxd.ui.statistics.adapter.DailyStatsAdapter;
import com.jalvadex.wxd.ui.statistics.cache.StatisticsCacheManager;
import com.jalvadex.wxd.ui.statistics.cache.StatisticsPageId;
import com.jalvadex.wxd.ui.statistics.cache.StatisticsPeriod;

import java.util.List;

/**
 * Shows one metric's figures for a chosen period. The period, metric and compare flag come from
 * static fields set by start, not from the Intent.
 */
public class StatisticsDetailActivity extends TopZActivity {

    /**
     * Filled by the generated ViewInjector, and set back to null by its reset.
     */
    @InjectView(R.id.statistics_detail_listView) ListView statistics_detail_listView;

    // Set by start before the activity is launched.
    private static StatisticsPeriod period;

    /**
     * Built on the first menu click and reused after that; loadPeriod dismisses it once a period
     * is chosen.
     */
    AlertDialog periodDialog;
    /**
     * Like period, this is static. Every start call overwrites it for any instance that is
     * already open.
     */
    private static StatisticsPageId metric;
    /**
     * Chooses the status bar colour and is passed to every detail load.
     */
    private static boolean isCompare;
    /**
     * The header now in the list, kept so that the next showDetails can remove it before adding a
     * new one.
     */
    private View headerView;
    /**
     * Static and only overwritten in the metric switch, so a metric that has no case keeps the
     * previous label, or "" if none was ever set.
     */
    private static String metricLabel = "";

    public static void start(Activity activity, StatisticsPeriod period,
                               StatisticsPageId metric, boolean isCompare) {
        StatisticsDetailActivity.period = period;
        StatisticsDetailActivity.metric = metric;
        StatisticsDetailActivity.isCompare = isCompare;
        Intent i = new Intent(activity, StatisticsDetailActivity.class);
        activity.startActivity(i);
    }

    /**
     * period and metric must be non-null here, because a switch on a null enum throws
     * NullPointerException; start or a restored state supplies them.
     */
    void loadPeriod(StatisticsPeriod period) {
        // No default branch: a period without a case loads nothing and keeps the old label.
        // ThisMonth sends the same "ftime>-30" filter that the 30-day button's label names.
        switch (period) {
            case LastDay:
                loadData("ftime:{last}", isCompare);
                this.setRightText("最近一天 ▼");
                break;
            case Last3Day:
                loadData("ftime>-3", isCompare);
                this.setRightText("最近三天 ▼");
                break;
            case Last7Day:
                loadData("ftime>-7", isCompare);
                this.setRightText("最近七天 ▼");
                break;
            case ThisWeek:
                loadData("ftime>{thisWeek}", isCompare);
                this.setRightText("本周 ▼");
                break;
            case ThisMonth:
                loadData("ftime>-30", isCompare);
                this.setRightText("最近30天 ▼");
                break;

        }

        switch (metric) {
            case P00: metricLabel = "访客数"; break;
            case P01: metricLabel = "浏览量"; break;
            case P02: metricLabel = "浏览商品数"; break;
            case P03: metricLabel = "人均浏览量"; break;
            case P04: metricLabel = "购买转化率"; break;
            case P05: metricLabel = "下单转化率"; break;

            case P10: metricLabel = "成交金额"; break;
            case P11: metricLabel = "成交人数"; break;
            case P12: metricLabel = "客单价"; break;
            case P13: metricLabel = "下单金额"; break;
            case P14: metricLabel = "下单笔数"; break;
            case P15: metricLabel = "成交笔数"; break;
        }
        // The page title shows the metric label, which replaces the fixed text that getTitleText
        // returns.
        this.titleText.setText(metricLabel);

        // Closes the dialog after a button picks a period; when loadPeriod runs from onPostCreate
        // the dialog is still null.
        if(periodDialog != null && periodDialog.isShowing()) {
            periodDialog.dismiss();
        }
    }

    /**
     * Hands the fetch to the shared cache manager singleton, passing this activity as both the
     * first and third arguments.
     */
    private void loadData(String timeFilter, boolean isCompare) {
        StatisticsCacheManager.getInstance().loadDetail(this, timeFilter, this, isCompare);
    }

    /**
     * Offers four periods. ThisWeek has a case in loadPeriod but no button here.
     */
    private void createPeriodDialog() {
        Button lastDayButton = Dialogs.createButton(activity, "最近1天", new DetailLastDayClickListener(this));
        Button last3DayButton = Dialogs.createButton(activity, "最近3天", new DetailLast3DayClickListener(this));
        Button last7DayButton = Dialogs.createButton(activity, "最近7天", new DetailLast7DayClickListener(this));
        Button last30DayButton = Dialogs.createButton(activity, "最近30天", new DetailThisMonthClickListener(this));
        this.periodDialog = Dialogs.showDialogWithButtons(activity, lastDayButton, last3DayButton, last7DayButton, last30DayButton);
    }

    /**
     * The isCompare parameter hides the static field, so the adapter uses the value passed in.
     */
    public synchronized void showDetails(List<ShopDealSum> sums, boolean isCompare) {
        // Without this removal, each reload would stack one more chart header above the list.
        if(headerView != null) {
            statistics_detail_listView.removeHeaderView(headerView);
        }

        // Clearing the adapter first lets addHeaderView run before the new adapter is set, which
        // ListView requires on older Android versions.
        statistics_detail_listView.setAdapter(null);
        DailyStatsAdapter adapter = new DailyStatsAdapter(this, sums, metric, isCompare);
        headerView = adapter.createChartView();
        statistics_detail_listView.addHeaderView(headerView);
        statistics_detail_listView.setAdapter(adapter);
    }

    public String getTitleText() {
        return "统计详情";
    }

    @Override
    public Object getMenuTitle() {
        return getSubtitle();
    }

    public String getSubtitle() {
        return "";
    }

    /**
     * Builds the dialog lazily on the first click; after that the same instance is shown again.
     */
    @Override
    public void onMenuClick() {
        if(periodDialog == null) {
            createPeriodDialog();
        }

        if(!periodDialog.isShowing()) {
            periodDialog.show();
        }
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public com.jalvadex.wxd.ui.base.TitleBarType getTitleBarType() {
        return com.jalvadex.wxd.ui.base.TitleBarType.TypeBack;
    }

    @Override
    public Class getLeftMenuClass() {
        return null;
    }

    @Override
    public boolean isShareEnabled() {
        return true;
    }

    public Object getTitleValue() {
        return getTitleText();
    }

    /**
     * Restores the static inputs after the process is recreated, when the statics would be empty.
     * The presence of the "period" key decides whether all three are read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null && savedInstanceState.containsKey("period")) {
            period = (StatisticsPeriod) savedInstanceState.getSerializable("period");
            metric = (StatisticsPageId) savedInstanceState.getSerializable("metric");
            isCompare = savedInstanceState.getBoolean("isCompare");
        }
        this.setContentView(R.layout.stats_detail_page);
    }

    /**
     * Saves the static inputs under the keys that onCreate reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("period", period);
        outState.putSerializable("metric", metric);
        outState.putBoolean("isCompare", isCompare);
    }

    /**
     * Runs after onCreate has set the layout and restored state, so the first load uses the
     * restored values.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Compare mode uses the blue colour and normal mode the orange one.
        if(isCompare) {
            this.setStatusBarColor("#5798ff");
        } else {
            this.setStatusBarColor("#ff7f31");
        }
        this.applyTitleStyle();

        loadPeriod(period);
    }

}
