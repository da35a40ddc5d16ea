package com.jalvadex.wxd.base.task.shop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jalvadex.base.model.SdbRecord;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.model.Shop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shop's decoration stored and read back, and the shop record's cache, through the shop tasks. */
@RunWith(RobolectricTestRunner.class)
public class ShopTasksTest {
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

    @Test
    public void decorationIsStoredReadBackAndCached() {
        int[] type = {-1};
        new ShopSubmitTask(activity, "青花小铺", null, null, "qinghua_2024", "端午节期间暂停发货")
                .executeWithListener(new ShopTask() {
                    @Override
                    public void onTypeChanged(int t) {
                        type[0] = t;
                    }
                });
        TestSupport.waitUntil(() -> type[0] != -1);
        assertEquals(1, type[0]);

        Shop[] shop = new Shop[1];
        new GetShopInfoTask(activity).executeWithListener(new ShopInfoCallback() {
            @Override
            public void onShopInfo(Shop s) {
                shop[0] = s;
            }
        });
        TestSupport.waitUntil(() -> shop[0] != null);
        assertEquals("青花小铺", shop[0].getShopname());
        assertEquals("端午节期间暂停发货", shop[0].getNotice());
        assertEquals("qinghua_2024", shop[0].getWxinfo().getWxnum());
        // the logo nobody sent stays
        assertEquals(ApiServer.HOST + "/img/shop-logo.png", shop[0].getLogo());

        shop[0].saveToSDB("Shop" + AppPrefs.getUin());
        Shop cached = SdbRecord.getFromSDB("Shop" + AppPrefs.getUin());
        assertEquals(shop[0], cached);
        assertEquals("qinghua_2024", cached.getWxinfo().getWxnum());
    }
}
