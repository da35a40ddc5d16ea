/*
 * Checks that ItemListAdapter drops a search reply that belongs to a keyword it no longer shows. A
 * callback created with 0 stands in for the reply to the initial empty-keyword search. setKeyword
 * then starts a newer search whose reply fills the list.
 */
package com.jalvadex.wxd.ui.promote.limittime.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.promote.model.Itemlist;
import com.jalvadex.wxd.ui.promote.limittime.PromotionType;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search replies in the item picker: only the current keyword's reply fills the list. */
@RunWith(RobolectricTestRunner.class)
public class ItemLoadCallbackTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void lateReplyForAnOldKeywordIsDropped() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The adapter is built on a bare activity and a new pull-to-refresh list, so only adapter
        // and callback logic run.
        ItemListAdapter adapter = new ItemListAdapter(a, new PullToRefreshListView(a, null), PromotionType.XianShiZheKou);
        ItemLoadCallback late = new ItemLoadCallback(adapter, 0); // the search for "" still on its way
        adapter.setKeyword("茶");
        TestSupport.waitUntil(() -> adapter.isLoaded() && !adapter.isLoading());
        assertEquals(2, adapter.getCount());

        // The stale callback delivers one empty item with a total of 1. The count stays 2 and the
        // first title is unchanged, so the reply was neither appended nor used as a replacement.
        late.onItemsFound(Collections.singletonList(new Itemlist()), 1);
        assertEquals(2, adapter.getCount());
        assertEquals("手工青花瓷茶杯", adapter.getItemAt(0).getTitle());
    }
}
