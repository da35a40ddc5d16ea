package com.jalvadex.wxd.base.task.promote;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.Gson;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.promote.model.ActInfo;
import com.jalvadex.wxd.base.task.promote.model.Itemlist;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A limit-time sale created, listed with its discount, and deleted, through the promotion tasks. */
@RunWith(RobolectricTestRunner.class)
public class PromoteTasksTest {
    Activity activity;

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

    /** The sale of this name, or null. */
    ActInfo find(String name) {
        Object[] got = new Object[1];
        new ActInfoListTask(activity, 0, 20).executeWithListener(new ActInfoListListener() {
            @Override
            public void onActInfoListLoaded(List<ActInfo> activeList, int totalActive) {
                got[0] = activeList;
                for (ActInfo act : activeList) {
                    if (name.equals(act.getActname())) {
                        got[0] = act;
                    }
                }
            }
        });
        TestSupport.waitUntil(() -> got[0] != null);
        return got[0] instanceof ActInfo ? (ActInfo) got[0] : null;
    }

    @Test
    public void saleIsListedWithItsDiscountThenDeleted() {
        long start = System.currentTimeMillis() / 1000 + 3600;
        Itemlist cup = new Gson().fromJson("{\"itemid\":\"20001\",\"discount\":8.5}", Itemlist.class);
        boolean[] added = new boolean[1];
        new AddActiveTask(activity, "端午特惠", start, start + 86400, Collections.singletonList(cup), 1)
                .executeWithListener(new AddActiveListener() {
                    @Override
                    public void onSuccess() {
                        added[0] = true;
                    }
                });
        TestSupport.waitUntil(() -> added[0]);
        ActInfo sale = find("端午特惠");
        assertEquals(start + 86400, sale.getEndtime());

        Object[] items = new Object[1];
        new ActItemListTask(activity, sale.getActid(), 0, 20).executeWithListener(new ActItemListListener() {
            @Override
            public void onSuccess(List<Itemlist> list, int totalItem) {
                items[0] = list;
            }
        });
        TestSupport.waitUntil(() -> items[0] != null);
        Itemlist line = ((List<Itemlist>) items[0]).get(0);
        assertEquals("20001", line.getItemid());
        assertEquals(8.5, line.getNowZhekou(), 0);

        boolean[] deleted = new boolean[1];
        new DeleteActiveTask(activity, sale.getActid()).executeWithListener(new DeleteActiveListener() {
            @Override
            public void onDeleted() {
                deleted[0] = true;
            }
        });
        TestSupport.waitUntil(() -> deleted[0]);
        assertEquals(null, find("端午特惠"));
    }
}
