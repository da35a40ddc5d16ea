/*
 * Robolectric tests for three small deal screens, each run against a freshly started ApiServer
 * with a signed-in user. DealSearchActivity is searched once with the button and once with the
 * keyboard action, and the test reads the adapter behind its pull-to-refresh list.
 * DealMarkActivity edits a deal note. DealExtendTimeActivity picks a duration, and the test checks
 * that only a shipped deal accepts it. Successful saves are checked with
 * DealShipCloseTest.finishedChanged, which expects result code -3.
 */
package com.jalvadex.wxd.ui.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.deal.adapter.DealSearchAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Deal search by keyword, the deal note, and extending the receipt time. */
@RunWith(RobolectricTestRunner.class)
public class DealSearchMarkExtendTest {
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
    public void searchListsMatchingDealsOrSaysNone() {
        DealSearchActivity a = Robolectric.buildActivity(DealSearchActivity.class).setup().get();
        a.keywordEdit.setText("茶杯");
        a.searchButton.performClick();
        // The refreshable ListView wraps its adapter in a HeaderViewListAdapter, so the
        // DealSearchAdapter has to be unwrapped before its load state can be awaited.
        DealSearchAdapter found = (DealSearchAdapter) ((HeaderViewListAdapter) a.deal_search_list.getRefreshableView().getAdapter()).getWrappedAdapter();
        TestSupport.waitUntil(() -> found.isLoaded());
        assertEquals(3, found.getCount());
        assertEquals(View.VISIBLE, a.deal_search_list.getVisibility());
        // rows show the deal number
        View row = found.getView(0, null, a.deal_search_list.getRefreshableView());
        // Position 0 is D1501, the first of the three deals that match the keyword.
        assertEquals("D1501", ((TextView) row.findViewById(R.id.statusView)).getText().toString());

        a.keywordEdit.setText("没有这个");
        // The keyboard's search action runs the same search as the button.
        a.keywordEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The adapter is looked up again rather than reusing found, so the wait applies to
        // whatever adapter the second search leaves installed.
        DealSearchAdapter none = (DealSearchAdapter) ((HeaderViewListAdapter) a.deal_search_list.getRefreshableView().getAdapter()).getWrappedAdapter();
        TestSupport.waitUntil(() -> none.isLoaded());
        assertEquals(0, none.getCount());
        // With no results, the list is hidden and the footer shows the empty message.
        assertEquals(View.GONE, a.deal_search_list.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.footer_container).getVisibility());
        assertEquals("囧，没有搜到相应订单哦~", ((TextView) a.findViewById(R.id.empty_message)).getText().toString());
    }

    @Test
    public void noteIsSavedAfterText() {
        Intent intent = new Intent().putExtra("dealid", "D1505").putExtra("dealnote", "老客户");
        DealMarkActivity a = Robolectric.buildActivity(DealMarkActivity.class, intent).setup().get();
        // The dealnote extra pre-fills the editor.
        assertEquals("老客户", a.deal_mark_edit.getText().toString());
        a.deal_mark_edit.setText("");
        a.ok_button.performClick();
        // An empty note only shows a toast and keeps the screen open.
        assertEquals("请先输入内容", TestSupport.toastText());
        assertTrue(!a.isFinishing());
        a.deal_mark_edit.setText("老客户，送小样");
        a.ok_button.performClick();
        DealShipCloseTest.finishedChanged(a);
        assertEquals("备注成功", TestSupport.toastText());
    }

    @Test
    public void receiptTimeExtendsOnlyForShippedDeals() {
        DealExtendTimeActivity a = Robolectric.buildActivity(DealExtendTimeActivity.class,
                new Intent().putExtra("dealid", "D1503")).setup().get();
        // The first duration button starts highlighted as the default choice, and choosing another
        // one moves the highlight to it.
        assertEquals(a.highlightColor, a.button1.getCurrentTextColor());
        a.button3.performClick();
        assertEquals(a.highlightColor, a.button3.getCurrentTextColor());
        assertEquals(a.normalColor, a.button1.getCurrentTextColor());
        a.ok_button.performClick();
        // D1503 is still waiting to be sent, so the server refuses the request; the toast appears
        // only after that request returns, hence the wait.
        TestSupport.waitUntil(() -> "只有已发货的订单可以延长收货时间".equals(TestSupport.toastText()));
        assertTrue(!a.isFinishing());

        DealExtendTimeActivity shipped = Robolectric.buildActivity(DealExtendTimeActivity.class,
                new Intent().putExtra("dealid", "D1505")).setup().get();
        shipped.button3.performClick();
        shipped.ok_button.performClick();
        DealShipCloseTest.finishedChanged(shipped);
        assertEquals("延长成功", TestSupport.toastText());
    }
}
