package com.jalvadex.wxd.ui.homev3;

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
public class HomeV3Test {
    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        TestSupport.signIn();
        TestSupport.loadUserInfo();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void opens() {
        HomeV3ActivityBase a = Robolectric.buildActivity(HomeV3ActivityBase.class).setup().get();
        IndexMainV3Fragment f = (IndexMainV3Fragment) a.fragments.get(0);
        TestSupport.waitUntil(() -> f.shopInfoView != null);
        TestSupport.waitUntil(() -> f.tab_index_edition_textView.getText().length() > 0);
        System.out.println("shop name " + f.tab_index_edition_textView.getText());
    }
}
