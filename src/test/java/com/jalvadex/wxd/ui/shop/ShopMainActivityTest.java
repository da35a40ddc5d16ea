package com.jalvadex.wxd.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopMainActivityTest {
    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        TestSupport.signIn();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void showsShopRows() {
        ShopMainActivity a = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        TestSupport.waitUntil(() -> a.shop_edit_container.getChildCount() > 0);
        assertEquals(5, a.shop_edit_container.getChildCount());
    }
}
