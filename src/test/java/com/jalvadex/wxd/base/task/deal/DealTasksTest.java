package com.jalvadex.wxd.base.task.deal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.deal.model.Deal;
import com.jalvadex.wxd.base.task.deal.model.Dealinfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Deal lists by state with their item counts, and shipping a deal, through the deal tasks. */
@RunWith(RobolectricTestRunner.class)
public class DealTasksTest {
    Activity activity;
    int total;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        TestSupport.signIn();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** Deal id → item count of the deals listed in this state. */
    Map<String, Long> list(int state) {
        Map<String, Long> counts = new HashMap<>();
        boolean[] done = new boolean[1];
        new GetDealListTask(activity, state, 0, 20).executeWithListener(new DealListListener() {
            @Override
            public void onDealList(List<Deal> deals, int totalNum) {
                for (Deal deal : deals) {
                    counts.put(deal.getDealid(), deal.getCount());
                }
                total = totalNum;
                done[0] = true;
            }
        });
        TestSupport.waitUntil(() -> done[0]);
        return counts;
    }

    @Test
    public void listsCountOpenLinesAndShippingMovesDeal() {
        Map<String, Long> all = list(8);
        assertEquals(8, total);
        // two pieces still unpaid, the closed line not counted
        assertEquals(2L, (long) all.get("D1502"));
        // the out-of-stock line waiting for its refund not counted
        assertEquals(1L, (long) all.get("D1508"));

        boolean[] shipped = new boolean[1];
        new ModifyDealStateTask(activity, 1, "D1504", "顺丰速运", "shunfeng", "SF1234567")
                .executeWithListener(new ModifyDealStateListener() {
                    @Override
                    public void onSuccess() {
                        shipped[0] = true;
                    }
                });
        TestSupport.waitUntil(() -> shipped[0]);
        assertEquals(2L, (long) list(5).get("D1504"));
        assertEquals(false, list(1).containsKey("D1504"));

        Dealinfo[] info = new Dealinfo[1];
        new GetDealInfoTask(activity, "D1504").executeWithListener(new DealInfoListener() {
            @Override
            public void onDealInfo(Dealinfo dealinfo) {
                info[0] = dealinfo;
            }
        });
        TestSupport.waitUntil(() -> info[0] != null);
        assertEquals("顺丰速运", info[0].getWuliuinfo().getCompanyname());
        assertEquals("SF1234567", info[0].getWuliuinfo().getCarryid());
    }
}
