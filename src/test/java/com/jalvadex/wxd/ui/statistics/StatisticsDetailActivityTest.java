/*
 * Robolectric test of the metric detail screen, reached from the summary. It reuses
 * StatisticsMainActivityTest to open the summary, pick seven days and wait for the visitors card.
 * It clicks that card and builds StatisticsDetailActivity from the intent it started. It then
 * checks the header and the daily rows against the stub server's figures.
 */
package com.jalvadex.wxd.ui.statistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvadex.base.util.DateUtils;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.statistics.cache.StatisticsCacheManager;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A card of the summary opens the metric's detail: chart header and daily values, newest first. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsDetailActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        // The cache manager is reset after signing in, so the summary's first loads start from the
        // reset state.
        StatisticsCacheManager.reset();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    static String text(ListView list, int position, int id) {
        // Builds the row view at position with no recycled view and reads the TextView with the
        // given id.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void cardOpensDailyVisitorsNewestFirst() {
        StatisticsMainFragment f = StatisticsMainActivityTest.open();
        StatisticsMainActivityTest.choose(f, "最近7天");
        // 145 is the seven-day visitor total: 25 + 21 + 30 + 12 + 16 + 22 + 19.
        TestSupport.waitUntil(() -> "145".equals(StatisticsMainActivityTest.text(StatisticsMainActivityTest.card(f, 0, 0), R.id.chart_value)));
        GridView traffic = (GridView) f.statistics_main_view_pager.getChildAt(0);
        // Page 0 holds the traffic cards, and position 0 is visitors.
        traffic.performItemClick(null, 0, 0);
        Intent started = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(StatisticsDetailActivity.class.getName(), started.getComponent().getClassName());

        // Building the detail from the started intent keeps the metric and period extras that the
        // card put there.
        StatisticsDetailActivity a = Robolectric.buildActivity(StatisticsDetailActivity.class, started).setup().get();
        ListView list = a.statistics_detail_listView;
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        assertEquals("访客数", ((TextView) a.findViewById(R.id.top_title)).getText().toString());
        // The right button shows the period picked on the summary.
        assertEquals("最近七天 ▼", ((TextView) a.findViewById(R.id.top_button_right)).getText().toString());
        // Row 0 is the chart header: its first child is the title and its last child is the
        // metric's description.
        ViewGroup chart = (ViewGroup) list.getAdapter().getView(0, null, list);
        assertEquals("访客数", ((TextView) chart.getChildAt(0)).getText().toString());
        assertEquals("访客数：统计周期内到达店铺的访问人数", ((TextView) chart.getChildAt(chart.getChildCount() - 1)).getText().toString());

        assertEquals(8, list.getAdapter().getCount()); // the chart and seven days
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Row 1 is yesterday, so the days run newest first and today is not listed.
        assertEquals(DateUtils.format2("yyyy-MM-dd", yesterday.getTime()), text(list, 1, R.id.shop_statistics_day_item_label));
        String[] visitors = {"25", "21", "30", "12", "16", "22", "19"};
        for (int day = 0; day < 7; day++) {
            // The first three values add up to the three-day card's 76, and the first alone gives
            // the one-day card's 25.
            assertEquals(visitors[day], text(list, day + 1, R.id.chart_value));
        }
    }
}
