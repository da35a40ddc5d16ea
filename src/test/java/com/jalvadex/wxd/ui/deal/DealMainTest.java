package com.jalvadex.wxd.ui.deal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.deal.adapter.DealPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DealMainTest {
    @Before
    public void startServer() throws Exception {
        ApiServer.start();
        TestSupport.signIn();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void tabsLoad() {
        DealMainActivity a = Robolectric.buildActivity(DealMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        DealMainFragment f = a.fragment;
        TestSupport.waitUntil(() -> f.tabAdapter.getPageTitle(1).toString().contains("("));
        for (int i = 0; i < 4; i++) System.out.println("title " + f.tabAdapter.getPageTitle(i));
    }
}
