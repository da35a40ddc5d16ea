/*
 * Robolectric tests of the statistics summary and its cache. StatisticsMainActivity hosts
 * StatisticsMainFragment, whose pager shows traffic cards on page 0 and sales cards on page 1. The
 * period dialog behind the right title button reloads both pages. The fragment saves its one-day
 * and seven-day results under uin + "StatisticsCache", and that record is reused or refetched
 * depending on its savedTime. The helpers here are also used by StatisticsDetailActivityTest.
 */
package com.jalvadex.wxd.ui.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.ui.statistics.cache.StatisticsCacheData;
import com.jalvadex.wxd.ui.statistics.cache.StatisticsCacheManager;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The statistics summary: traffic and sales cards, the period dialog and the daily cache. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsMainActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        StatisticsCacheManager.reset();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /**
     * Cache key suffix; the full key is the uin followed by this text.
     */
    static final String KEY_SUFFIX = "StatisticsCache";

    static StatisticsCacheData saved() {
        // Returns the record saved under the current uin's key, or null before the first save.
        return StatisticsCacheData.getFromSDB(AppPrefs.getUin() + KEY_SUFFIX);
    }

    static StatisticsMainFragment launch() {
        StatisticsMainActivity a = Robolectric.buildActivity(StatisticsMainActivity.class).setup().get();
        // Returns without waiting for any load; open() adds the wait.
        return (StatisticsMainFragment) a.getSupportFragmentManager().findFragmentById(R.id.statistics_main_container);
    }

    /** Opens the summary and waits for both first loads (1 and 7 days) to be answered and cached. */
    static StatisticsMainFragment open() {
        StatisticsMainFragment f = launch();
        // Both the one-day and the seven-day results must be in the saved record.
        TestSupport.waitUntil(() -> saved() != null && saved().lastDay != null && saved().last7Day != null);
        return f;
    }

    /** Picks a period in the dialog the right title button opens. */
    static void choose(StatisticsMainFragment f, String label) {
        f.getView().findViewById(R.id.top_button_right).performClick();
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_buttons_layout);
        // Every button whose text equals label is clicked. An unknown label clicks nothing and
        // leaves the dialog open.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (label.equals(((Button) buttons.getChildAt(i)).getText().toString())) {
                buttons.getChildAt(i).performClick();
            }
        }
    }

    static View card(StatisticsMainFragment f, int page, int position) {
        // Page 0 is traffic and page 1 is sales. Each card view is built fresh from the grid's
        // adapter.
        GridView grid = (GridView) f.statistics_main_view_pager.getChildAt(page);
        return grid.getAdapter().getView(position, null, grid);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void periodDialogReloadsTrafficAndSalesCards() {
        StatisticsMainFragment f = open();
        choose(f, "最近3天");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("最近三天 ▼", text(f.getView(), R.id.top_button_right));
        TestSupport.waitUntil(() -> "76".equals(text(card(f, 0, 0), R.id.chart_value)));
        View visitors = card(f, 0, 0);
        assertEquals("访客数", text(visitors, R.id.chart_title));
        // (76 - 50) / 50 = 0.52.
        assertEquals("0.52", text(visitors, R.id.chart_trend)); // 76 against 50 the three days before
        assertEquals("241", text(card(f, 0, 1), R.id.chart_value));
        assertEquals("126", text(card(f, 0, 2), R.id.chart_value));
        // 3.17 matches 241 / 76 rounded to two places.
        assertEquals("3.17", text(card(f, 0, 3), R.id.chart_value));
        assertEquals("购买转化率", text(card(f, 0, 4), R.id.chart_title));
        String[] sales = {"成交金额", "成交人数", "客单价", "下单金额", "下单笔数", "成交笔数"};
        for (int i = 0; i < 6; i++) {
            // Page 1 holds six sales cards in this order.
            assertEquals(sales[i], text(card(f, 1, i), R.id.chart_title));
        }
        assertEquals("销售统计", f.statistics_main_view_pager.getAdapter().getPageTitle(1));

        choose(f, "最近1天");
        // The one-day visitor count is 25, the newest daily value in the detail test.
        TestSupport.waitUntil(() -> "25".equals(text(card(f, 0, 0), R.id.chart_value)));
        assertEquals("最近一天 ▼", text(f.getView(), R.id.top_button_right));
    }

    @Test
    public void cacheSavedAfterTenTodayIsShownAnOlderOneIsFetchedAgain() throws Exception {
        open();
        StatisticsCacheData cache = saved();
        // Reflection sets the cached seven-day uv to 999, so a card showing 999 can only come from
        // the cache.
        java.lang.reflect.Field uv = cache.last7Day.getClass().getDeclaredField("uv");
        uv.setAccessible(true);
        uv.setInt(cache.last7Day, 999); // marks the cached figures
        java.lang.reflect.Field savedTime = StatisticsCacheData.class.getDeclaredField("savedTime");
        savedTime.setAccessible(true);
        // savedTime is set to 10:01 today, which the test name ties to reuse of the cache.
        Calendar when = Calendar.getInstance();
        when.set(Calendar.HOUR_OF_DAY, 10);
        when.set(Calendar.MINUTE, 1);
        savedTime.setLong(cache, when.getTimeInMillis());
        ObjectFileStore.saveObject(AppPrefs.getUin() + KEY_SUFFIX, cache);
        // After each file write, the manager is reset before launching, as in setUp.
        StatisticsCacheManager.reset();
        // The card is read right after launch with no wait, and it shows the cached 999 on the
        // default page.
        assertEquals("999", text(card(launch(), 0, 0), R.id.chart_value));

        // The same time one day earlier makes the record old, so the fragment fetches again.
        when.add(Calendar.DAY_OF_MONTH, -1);
        savedTime.setLong(cache, when.getTimeInMillis());
        ObjectFileStore.saveObject(AppPrefs.getUin() + KEY_SUFFIX, cache);
        StatisticsCacheManager.reset();
        StatisticsMainFragment fetched = launch();
        // The fetched 145 replaces 999 in the saved record before the period is chosen.
        TestSupport.waitUntil(() -> saved().last7Day != null && saved().last7Day.getUv() == 145);
        choose(fetched, "最近7天");
        TestSupport.waitUntil(() -> "145".equals(text(card(fetched, 0, 0), R.id.chart_value)));
    }
}
