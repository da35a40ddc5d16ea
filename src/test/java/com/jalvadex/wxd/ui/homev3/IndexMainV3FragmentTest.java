/*
 * Checks the v3 index tab inside a home activity against ApiServer: the shop header, the menu grid
 * with its counts and badges, the tips card, the screens its buttons start, and the sex and age
 * dialog. Views are filled as server answers arrive, so each check waits for the data it reads
 * before asserting. opened and text read the next started screen and a text view.
 */
package com.jalvadex.wxd.ui.homev3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.common.CaptureActivity;
import com.jalvadex.wxd.ui.deal.DealMainActivity;
import com.jalvadex.wxd.ui.item.AddOrEditItemActivityV3;
import com.jalvadex.wxd.ui.msgcenter.MsgCenterVer2Activity;
import com.jalvadex.wxd.ui.shop.ShopMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IndexMainV3FragmentTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        TestSupport.loadUserInfo();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * Builds the whole v3 home, because the index tab is its fragment at position 0.
     */
    private IndexMainV3Fragment openIndex() {
        HomeV3ActivityBase home = Robolectric.buildActivity(HomeV3ActivityBase.class).setup().get();
        return (IndexMainV3Fragment) home.fragments.get(0);
    }

    /**
     * Returns the class of the next activity started from the fragment's host. Each call takes
     * that entry off Robolectric's queue, so it checks one start per call.
     */
    private static String opened(IndexMainV3Fragment f) {
        return shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsHeaderMenuGridAndTips() {
        IndexMainV3Fragment f = openIndex();
        // The header is the first child of its container. The wait needs both the name and the
        // to-send count to be filled before the asserts read them.
        View header = f.tab_index_shopinfo_container.getChildAt(0);
        TestSupport.waitUntil(() -> text(header, R.id.tv_name).length() > 0 && text(header, R.id.tv_tosend).length() > 0);
        assertEquals("小林的杂货铺", text(header, R.id.tv_name));
        assertEquals("128人关注", text(header, R.id.tv_attention));
        assertEquals("2", text(header, R.id.tv_tosend));

        // The grid has two rows, and the first row has three items. The first item is orders with
        // a count of 2, and the third item of the second row carries a badge.
        ViewGroup grid = (ViewGroup) f.tab_index_homemenu_container.getChildAt(0);
        TestSupport.waitUntil(() -> grid.getChildCount() == 2);
        ViewGroup firstRow = (ViewGroup) grid.getChildAt(0);
        assertEquals(3, firstRow.getChildCount());
        View deals = firstRow.getChildAt(0);
        assertEquals("订单管理", text(deals, R.id.homeMenuTitle));
        TestSupport.waitUntil(() -> deals.findViewById(R.id.homeMenuCount).getVisibility() == View.VISIBLE);
        assertEquals("2", text(deals, R.id.homeMenuCount));
        View messages = ((ViewGroup) grid.getChildAt(1)).getChildAt(2);
        TestSupport.waitUntil(() -> messages.findViewById(R.id.homeMenuBadge).getVisibility() == View.VISIBLE);

        // The tips card shows once its data arrives, and its close button hides it at once.
        View tips = f.tab_index_tips_container.getChildAt(0);
        TestSupport.waitUntil(() -> tips.getVisibility() == View.VISIBLE);
        assertEquals("完善店铺资料，让买家更信任你", text(tips, R.id.tv_shoptip));
        tips.findViewById(R.id.b_close).performClick();
        assertEquals(View.GONE, tips.getVisibility());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        IndexMainV3Fragment f = openIndex();
        View header = f.tab_index_shopinfo_container.getChildAt(0);
        // Waits for the header's data before the clicks below, which include the header's to-send
        // area.
        TestSupport.waitUntil(() -> text(header, R.id.tv_tosend).length() > 0);
        f.tab_index_add_button.performClick();
        assertEquals(AddOrEditItemActivityV3.class.getName(), opened(f));
        f.tab_index_scan_button.performClick();
        // Scanning starts the capture screen for a result. Handing back request 1237 with a wxd
        // link under "code" opens the screen for that link, here the message center.
        assertEquals(CaptureActivity.class.getName(), shadowOf(f.getActivity()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        f.onActivityResult(1237, Activity.RESULT_OK, new Intent().putExtra("code", "wxd://jump/message"));
        assertEquals(MsgCenterVer2Activity.class.getName(), opened(f));
        header.findViewById(R.id.ll_tosend).performClick();
        Intent deals = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(DealMainActivity.class.getName(), deals.getComponent().getClassName());
        // The to-send area opens the deals screen with tab 2.
        assertEquals(2, deals.getIntExtra("tab", 0));

        ViewGroup grid = (ViewGroup) f.tab_index_homemenu_container.getChildAt(0);
        TestSupport.waitUntil(() -> grid.getChildCount() > 0);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        // Tapping the first grid item opens the deals screen, and tapping the tips card opens the
        // shop screen.
        assertEquals(DealMainActivity.class.getName(), opened(f));
        View tips = f.tab_index_tips_container.getChildAt(0);
        TestSupport.waitUntil(() -> tips.getVisibility() == View.VISIBLE);
        tips.performClick();
        assertEquals(ShopMainActivity.class.getName(), opened(f));
    }

    @Test
    public void asksSexAndAgeOnceAndSavesThem() {
        // With sex set to 0 in the cached user, opening the index shows a dialog asking for sex
        // and age.
        UserInfo user = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());
        user.setSex(0);
        user.saveToSDB("User" + AppPrefs.getUin());
        openIndex();
        // Picks the dialog by its male option, since other dialogs may be shown too.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.male) != null).findFirst().get();
        assertTrue(dialog.isShowing());
        ((android.widget.RadioButton) dialog.findViewById(R.id.male)).setChecked(true);
        ((android.widget.RadioButton) dialog.findViewById(R.id.age2)).setChecked(true);
        dialog.findViewById(R.id.confirmButton).performClick();
        TestSupport.waitUntil(() -> !dialog.isShowing());
        // The answers are saved to both the cached user and the server: male as sex 1, and the
        // age2 option as age 2.
        assertEquals(1, ((UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin())).getSex());
        assertEquals(1, TestSupport.loadUserInfo().getSex());
        assertEquals(2, TestSupport.loadUserInfo().getAge());
    }
}
