/*
 * Exercises the pick screen that adds goods, proxy goods or one activity to a note, against
 * ApiServer's sample data. open() sends the note type, the already chosen list and the remaining
 * room, then runs the looper 30 ms so that the lists start loading. Tests wait for the adapters to
 * fill and tap rows through tap(). They check the counter on the confirm button, the per-note
 * limits, the result handed back, and the error and empty panels.
 */
package com.jalvadex.wxd.ui.findmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.task.note.model.ActivityItem;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InsertItemMainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    static InsertItemMainActivity open(int noteType, List<?> selected) {
        // remain_size is derived as six minus what is already chosen: with one item chosen it is 6
        // - 1 = 5, which the button shows as 添加（1/6）.
        return open(new Intent().putExtra("note_type", noteType).putExtra("remain_size", 6 - selected.size())
                .putExtra("list_selected", (Serializable) selected));
    }

    static InsertItemMainActivity open(Intent intent) {
        InsertItemMainActivity pick = Robolectric.buildActivity(InsertItemMainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS); // the lists load 30 ms after they are built
        return pick;
    }

    static Item item(String id) {
        Item item = new Item();
        item.setItemid(id);
        return item;
    }

    /** Taps row `position` of a pick list (the row's tap area, or the row itself) and tells whether it ends checked. */
    static boolean tap(Adapter adapter, int position, int tapArea, int checkBox) {
        // A fresh row view is built from the adapter on each call, with a throwaway ListView as
        // parent; the check state is read from that same view after the click.
        View row = adapter.getView(position, null, new ListView(RuntimeEnvironment.getApplication()));
        // A tapArea of 0 means the whole row is tapped, as on the activity list.
        View area = tapArea == 0 ? row : row.findViewById(tapArea);
        TestSupport.click(area);
        return ((CheckBox) row.findViewById(checkBox)).isChecked();
    }

    static boolean tapGoods(Adapter adapter, int position) {
        return tap(adapter, position, R.id.item_item_tab_toplayout, R.id.item_insert_goods_checkbox);
    }

    static int indexOf(Adapter adapter, String itemId) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Object row = adapter.getItem(i);
            // Rows are either Item or ProxyItem; any other type fails the cast.
            String id = row instanceof Item ? ((Item) row).getItemid() : ((ProxyItem) row).getItemid();
            if (id.equals(itemId)) {
                return i;
            }
        }
        // An id that is not listed fails the test with the id as the message.
        throw new AssertionError(itemId);
    }

    @Test
    public void goodsAndProxyGoodsTabsPickAndReturnTheSelection() {
        InsertItemMainActivity pick = open(1, java.util.Collections.singletonList(item("20003")));
        // Fragment 0 lists the shop's own goods and fragment 1 the proxy goods.
        InsertGoodsFragment goods = (InsertGoodsFragment) pick.fragments.get(0);
        InsertProxyGoodsFragment proxies = (InsertProxyGoodsFragment) pick.fragments.get(1);
        assertEquals("选择商品", pick.topTitle.getText().toString());
        assertEquals("添加（1/6）", pick.btnInsertItemConfirm.getText().toString());
        // The sample shop has four goods and three proxy goods.
        TestSupport.waitUntil(() -> goods.itemAdapter != null && goods.itemAdapter.getCount() == 4);
        assertEquals(View.GONE, goods.pageDealNodata.getVisibility());
        // the item the note already holds is checked
        assertTrue(goods.itemAdapter.selectedMap.get(indexOf(goods.itemAdapter, "20003")));

        // One already chosen plus this one gives 2 of 6, and the thumbnail strip holds the same
        // two.
        assertTrue(tapGoods(goods.itemAdapter, indexOf(goods.itemAdapter, "20001")));
        assertEquals("添加（2/6）", pick.btnInsertItemConfirm.getText().toString());
        assertEquals(2, pick.gridviewInsertItemThumbnail.getAdapter().getCount());

        // The second top button switches the pager to the proxy tab, page 1.
        TestSupport.click(pick.topViewTwoButton2);
        assertEquals(1, pick.homeViewPager.getCurrentItem());
        TestSupport.waitUntil(() -> proxies.adapter != null && proxies.adapter.getCount() == 3);
        assertTrue(tapGoods(proxies.adapter, indexOf(proxies.adapter, "60001")));
        assertEquals("添加（3/6）", pick.btnInsertItemConfirm.getText().toString());

        // a second tap takes the goods out again
        assertFalse(tapGoods(goods.itemAdapter, indexOf(goods.itemAdapter, "20001")));
        assertEquals("添加（2/6）", pick.btnInsertItemConfirm.getText().toString());

        TestSupport.click(pick.btnInsertItemConfirm);
        // Confirm returns result code 11 with the picks in the order chosen and removals dropped:
        // 20003 first, then 60001.
        assertEquals(11, shadowOf(pick).getResultCode());
        List<?> chosen = (List<?>) shadowOf(pick).getResultIntent().getSerializableExtra("item");
        assertEquals(2, chosen.size());
        assertEquals("20003", ((Item) chosen.get(0)).getItemid());
        assertEquals("60001", ((ProxyItem) chosen.get(1)).getItemid());
        assertTrue(pick.isFinishing());
    }

    @Test
    public void noSeventhGoods() {
        List<Object> six = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            six.add(item("1000" + i));
        }
        // Six already chosen gives remain_size 0, so any further tap on either tab is refused, and
        // the goods tab shows the limit toast.
        InsertItemMainActivity pick = open(1, six);
        InsertGoodsFragment goods = (InsertGoodsFragment) pick.fragments.get(0);
        InsertProxyGoodsFragment proxies = (InsertProxyGoodsFragment) pick.fragments.get(1);
        assertEquals("添加（6/6）", pick.btnInsertItemConfirm.getText().toString());
        TestSupport.waitUntil(() -> goods.itemAdapter.getCount() == 4 && proxies.adapter.getCount() == 3);
        assertFalse(tapGoods(goods.itemAdapter, 0));
        assertEquals("您最多只能添加6条哦", ShadowToast.getTextOfLatestToast());
        assertFalse(tapGoods(proxies.adapter, 0));
        assertEquals(6, pick.selectedItems.size());
    }

    @Test
    public void listsShowTheirErrorPanelWhenLoadingFails() {
        // With the server down, both tabs and the activity list must show their error panel and
        // hide the list.
        ApiServer.stop();
        InsertItemMainActivity pick = open(1, new ArrayList<>());
        InsertGoodsFragment goods = (InsertGoodsFragment) pick.fragments.get(0);
        InsertProxyGoodsFragment proxies = (InsertProxyGoodsFragment) pick.fragments.get(1);
        TestSupport.waitUntil(() -> goods.pageDealErr.getVisibility() == View.VISIBLE && proxies.pageDealErr.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, goods.pageFindList.getVisibility());
        assertEquals(View.GONE, proxies.pageFindList.getVisibility());
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());

        InsertItemMainActivity activities = open(3, new ArrayList<>());
        TestSupport.waitUntil(() -> activities.pageDealErr.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activities.pageFindList.getVisibility());
    }

    @Test
    public void aShopWithoutGoodsSaysSo() {
        // A freshly registered account has no goods, so the goods tab shows its empty panel, not
        // the error panel.
        TestSupport.register("13900139001", "654321");
        TestSupport.signIn("13900139001", "654321");
        InsertGoodsFragment goods = (InsertGoodsFragment) open(1, new ArrayList<>()).fragments.get(0);
        TestSupport.waitUntil(() -> goods.pageDealNodata.getVisibility() == View.VISIBLE);
        assertEquals("你的店铺没有商品", goods.pageDealNodataTv.getText().toString());
        assertEquals(View.GONE, goods.pageDealErr.getVisibility());
    }

    @Test
    public void noProxyGoodsSaysSo() throws Exception {
        TestSupport.serverData().add("proxyitems", new JsonArray()); // the stand-in offers no goods to forward
        InsertProxyGoodsFragment proxies = (InsertProxyGoodsFragment) open(1, new ArrayList<>()).fragments.get(1);
        TestSupport.waitUntil(() -> proxies.pageDealNodata.getVisibility() == View.VISIBLE);
        assertEquals("你还没有代理商品", proxies.pageDealNodataTv.getText().toString());
        assertEquals(View.GONE, proxies.pageDealErr.getVisibility());
    }

    @Test
    public void activityTabPicksOneActivity() {
        // Note type 3 replaces the tabs with a single activity list limited to one pick.
        InsertItemMainActivity pick = open(3, new ArrayList<>());
        assertEquals("选择活动", pick.topTitle.getText().toString());
        assertEquals("添加（0/1）", pick.btnInsertItemConfirm.getText().toString());
        TestSupport.waitUntil(() -> pick.activitiesAdapter.getCount() == 2);
        assertEquals(View.VISIBLE, pick.pageFindList.getVisibility());

        assertTrue(tap(pick.activitiesAdapter, 0, 0, R.id.item_insert_activities_checkbox));
        assertEquals("添加（1/1）", pick.btnInsertItemConfirm.getText().toString());
        // With one activity already chosen, a second is refused and stays unchecked.
        assertFalse(tap(pick.activitiesAdapter, 1, 0, R.id.item_insert_activities_checkbox));
        assertEquals("您最多只能添加1条哦", ShadowToast.getTextOfLatestToast());

        TestSupport.click(pick.btnInsertItemConfirm);
        List<?> chosen = (List<?>) shadowOf(pick).getResultIntent().getSerializableExtra("item");
        assertEquals(1, chosen.size());
        // The picked activity, the sample's first, belongs to 茶语小铺.
        assertEquals("茶语小铺", ((ActivityItem) chosen.get(0)).getSaleshopname());
    }
}
