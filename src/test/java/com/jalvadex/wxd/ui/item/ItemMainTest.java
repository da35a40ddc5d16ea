package com.jalvadex.wxd.ui.item;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ItemMainTest {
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
        ItemMainActivity a = Robolectric.buildActivity(ItemMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        ItemMainFragment f = a.itemMainFragment;
        System.out.println("pages " + f.item_main_view_pager.getChildCount());
        TestSupport.waitUntil(() -> f.pagerAdapter != null);
    }
}
