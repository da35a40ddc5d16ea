package com.jalvadex.wxd.base.task.item;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;
import com.jalvadex.wxd.base.task.item.model.Stock;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An item added, read back whole, and moved between the shelf lists, through the item tasks. */
@RunWith(RobolectricTestRunner.class)
public class ItemTasksTest {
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

    List<Item> list(int state) {
        Object[] got = new Object[1];
        new ItemListTask(activity, state, 0, 20).executeWithListener(new ItemListCallback() {
            @Override
            public void onItemList(int totalPage, List<Item> itemList) {
                got[0] = itemList;
            }
        });
        TestSupport.waitUntil(() -> got[0] != null);
        return (List<Item>) got[0];
    }

    @Test
    public void addedItemReadsBackAndChangesShelf() {
        Stock stock = new Stock();
        stock.price = 12800L;
        stock.stocknum = 5L;
        stock.stockattr = "大号";
        String[] id = new String[1];
        new AddItemTask(activity, ApiServer.HOST + "/img/pot.jpg", "景德镇青花茶壶", "手工拉坯",
                Collections.singletonList(stock), 1000, "3", 2, true, false, "", "")
                .executeWithListener(new AddItemCallback() {
                    @Override
                    public void onItemAdded(String itemid, String shopUrl, String shareUrl) {
                        id[0] = itemid;
                    }
                });
        TestSupport.waitUntil(() -> id[0] != null);

        Iteminfo[] info = new Iteminfo[1];
        new ItemInfoTask(activity, id[0], false).executeWithListener(new ItemInfoCallback() {
            @Override
            public void onItemInfo(Iteminfo itemInfo) {
                info[0] = itemInfo;
            }
        });
        TestSupport.waitUntil(() -> info[0] != null);
        assertEquals("景德镇青花茶壶", info[0].title);
        assertEquals("餐具", info[0].cname);
        assertEquals(1, info[0].repair);
        assertEquals("大号", info[0].stocklist.get(0).stockattr);
        assertEquals(12800L, (long) info[0].stocklist.get(0).price);

        // published: first on the shelf list; taken off, it is on the other list only
        assertEquals(id[0], list(1).get(0).getItemid());
        boolean[] moved = new boolean[1];
        new UpdateItemStateTask(activity, id[0], 2).executeWithListener(new UpdateItemStateCallback() {
            @Override
            public void onItemStateUpdated() {
                moved[0] = true;
            }
        });
        TestSupport.waitUntil(() -> moved[0]);
        assertEquals(id[0], list(2).get(0).getItemid());
        for (Item item : list(1)) {
            assertEquals(false, id[0].equals(item.getItemid()));
        }
    }
}
