/*
 * Checks ItemSearchActivity's keyword search against the server's items: a search with two hits, a
 * search with none that shows the empty footer, and a switch of the title to off-shelf items that
 * swaps the result adapter. The search helper types the keyword, fires the IME search action and
 * waits for the result adapter to finish.
 */
package com.jalvadex.wxd.ui.item;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.ui.item.adapter.ItemSearchTypeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemSearchActivityTest {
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

    static void search(ItemSearchActivity a, String keyword) {
        a.searchEdit.setText(keyword);
        a.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits on both flags so a search that is still running is not taken as finished.
        TestSupport.waitUntil(() -> a.resultAdapter.isLoaded() && !a.resultAdapter.isLoading());
    }

    @Test
    public void searchesOnAndOffShelfItemsByKeyword() {
        ItemSearchActivity a = Robolectric.buildActivity(ItemSearchActivity.class).setup().get();
        search(a, "茶");
        assertEquals(2, a.resultAdapter.getCount());
        // The second hit is checked through getItem and the first through its rendered row, so the
        // order of the two results matters.
        assertEquals("云南古树普洱生茶 357g", ((Item) a.resultAdapter.getItem(1)).getTitle());
        View row = a.resultAdapter.getView(0, null, a.deal_search_list.getRefreshableView());
        assertEquals("手工青花瓷茶杯", ((TextView) row.findViewById(R.id.title)).getText().toString());

        search(a, "没有这种");
        assertEquals(0, a.resultAdapter.getCount());
        // With zero results the footer becomes visible and carries the empty-result message.
        assertEquals(View.VISIBLE, a.findViewById(R.id.footer_container).getVisibility());
        assertEquals("呜呜~~没有搜到相应的商品", ((TextView) a.findViewById(R.id.empty_message)).getText().toString());

        TestSupport.click(a.titleView); // switch to off-shelf items; the title bar's button searches too
        assertEquals("下架商品", a.titleView.getText().toString());
        a.searchEdit.setText("篮");
        // The top right button starts the search as well, without the IME action.
        TestSupport.click(a.findViewById(R.id.top_button_right));
        TestSupport.waitUntil(() -> a.resultAdapter.isLoaded() && !a.resultAdapter.isLoading());
        // After the switch the result adapter is an ItemSearchTypeAdapter, whose rows show the
        // title under item_title rather than title.
        assertEquals(ItemSearchTypeAdapter.class, a.resultAdapter.getClass());
        assertEquals(1, a.resultAdapter.getCount());
        row = a.resultAdapter.getView(0, null, a.deal_search_list.getRefreshableView());
        assertEquals("竹编收纳篮", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals(View.VISIBLE, a.deal_search_list.getVisibility());
    }
}
