package com.jalvadex.wxd.ui.common.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.collection.WeixinCollrCreateActivity;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.deal.DealInfoActivity;
import com.jalvadex.wxd.ui.deal.DealMainActivity;
import com.jalvadex.wxd.ui.findmore.NoteEditorActivity;
import com.jalvadex.wxd.ui.findmore.NoteEditorHomeActivity;
import com.jalvadex.wxd.ui.findmore.RefreshWebTopZActivity;
import com.jalvadex.wxd.ui.home.CFTActivity;
import com.jalvadex.wxd.ui.home.CertificationActivity;
import com.jalvadex.wxd.ui.home.IntegrityActivity;
import com.jalvadex.wxd.ui.homev3.HomeV3ActivityBase;
import com.jalvadex.wxd.ui.item.AddOrEditItemActivityV3;
import com.jalvadex.wxd.ui.item.ItemMainActivity;
import com.jalvadex.wxd.ui.login.LoginActivity;
import com.jalvadex.wxd.ui.msgcenter.MsgCenterVer2Activity;
import com.jalvadex.wxd.ui.pay.PayMainActivity;
import com.jalvadex.wxd.ui.promote.PromoteMainActivity;
import com.jalvadex.wxd.ui.settings.AboutUsActivity;
import com.jalvadex.wxd.ui.settings.SettingsMainActivity;
import com.jalvadex.wxd.ui.shop.ShopLocationActivity;
import com.jalvadex.wxd.ui.shop.ShopMainActivity;
import com.jalvadex.wxd.ui.statistics.StatisticsMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UrlJumperTest {
    @Before
    public void resetShared() {
        TestSupport.resetShared();
    }

    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh caller whose
     * queue of started intents is empty.
     */
    Activity act = Robolectric.buildActivity(Activity.class).setup().get();

    /** Opens url and returns the screen it started, checking the app declares that screen. */
    Intent open(String url, Class<?> screen) {
        // The url is used as the assertion message, so a failing row of the route table names
        // itself.
        assertTrue(url, UrlJumper.open(act, url));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertNotNull(url, next);
        assertEquals(url, screen.getName(), next.getComponent().getClassName());
        // Fails when the target activity is not declared for the app, even though the intent was
        // built.
        assertNotNull(url, act.getPackageManager().resolveActivity(next, 0));
        return next;
    }

    @Test
    public void everyRouteReachesItsScreen() {
        Object[][] plain = {
            {"wxd://jump/main/shop", ShopMainActivity.class}, {"wxd://jump/main/item", ItemMainActivity.class},
            {"wxd://jump/main/deal", DealMainActivity.class}, {"wxd://jump/main/pay", PayMainActivity.class},
            {"wxd://jump/main/promote", PromoteMainActivity.class},
            {"wxd://jump/main/statistics", StatisticsMainActivity.class},
            {"wxd://jump/main/setting", SettingsMainActivity.class},
            {"WXD://jump/WeixinCollr", WeixinCollrCreateActivity.class}, {"wxd://jump/cft", CFTActivity.class},
            {"wxd://jump/certification", CertificationActivity.class}, {"wxd://jump/integrity", IntegrityActivity.class},
            {"wxd://jump/message", MsgCenterVer2Activity.class}, {"wxd://jump/about", AboutUsActivity.class},
            {"wxd://jump/additem", AddOrEditItemActivityV3.class},
            {"wxd://jump/note/editnote", NoteEditorHomeActivity.class}, {"wxd://jump/store/list", ShopLocationActivity.class},
        };
        for (Object[] route : plain) {
            open((String) route[0], (Class<?>) route[1]);
        }
        // Tabs 0 to 3 all open the home screen with the tab index as an int extra and CLEAR_TOP
        // set, so an existing home screen is brought forward rather than stacked.
        for (int tab = 0; tab < 4; tab++) {
            Intent home = open("wxd://jump/home/tab" + tab, HomeV3ActivityBase.class);
            assertEquals(tab, home.getIntExtra("tab", -1));
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
        // The dealid query value is passed on as a string extra. The extra x=1 parameter does not
        // disturb it.
        assertEquals("D42", open("wxd://jump/dealinfo?dealid=D42&x=1", DealInfoActivity.class).getStringExtra("dealid"));
        // Modify-note passes the id as a string under note_id and a fixed note_status of 3.
        Intent note = open("wxd://jump/note/modifynote?id=77", NoteEditorActivity.class);
        assertEquals("77", note.getStringExtra("note_id"));
        assertEquals(3, note.getIntExtra("note_status", 0));
        // Store edit opens the same screen as the store list, marked by the fromTips flag.
        assertTrue(open("wxd://jump/store/edit", ShopLocationActivity.class).getBooleanExtra("fromTips", false));
        String[][] pages = {{"localstore", "同城的小店", "/discovery/shop.html?PTAG=1149.1.2"},
            {"index1", "小店助手", "/discovery/discovery.html?typeId=101&PTAG=1149.1.5"},
            {"index2", "店长笔记", "/discovery/discovery.html?typeId=201&PTAG=1149.1.9"},
            {"index3", "买家晒单", "/discovery/discovery.html?typeId=301&PTAG=1149.1.13"}};
        for (String[] page : pages) {
            Intent web = open("wxd://jump/find/" + page[0], RefreshWebTopZActivity.class);
            assertEquals(page[1], web.getStringExtra("Intent_Param_Title"));
            assertEquals("http://127.0.0.1:18765/store" + page[2], web.getStringExtra("Intent_Param_URL"));
        }

        // tel: links become an implicit ACTION_VIEW intent with the link as data. They have no
        // component, so open() with its class check cannot be used.
        Intent dial = openImplicit("tel:10086");
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        // http: only when the caller asks for a web page
        assertFalse(UrlJumper.open(act, "http://127.0.0.1:18765/page.html"));
        assertFalse(UrlJumper.open(act, "http://127.0.0.1:18765/contact.html?tel=13800138000")); // not a call
        // Neither refused http link started anything.
        assertNull(shadowOf(act).getNextStartedActivity());
        // With the web flag set, the same link opens the web screen with the URL in
        // Intent_Param_URL.
        assertEquals("http://127.0.0.1:18765/page.html",
                openWeb("http://127.0.0.1:18765/page.html").getStringExtra("Intent_Param_URL"));
    }

    Intent openImplicit(String url) {
        assertTrue(UrlJumper.open(act, url));
        return shadowOf(act).getNextStartedActivity();
    }

    Intent openWeb(String url) {
        assertTrue(UrlJumper.open(act, url, true));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(WebTopZActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void toastRoutesStayAndUnknownLinksAreRefused() {
        String[][] toasts = {{"wxd://jump/main/home", "TODO：wxd://jump/main/home"}, {"wxd://jump/main/other", "历史"},
            {"wxd://jump/note/add", "店长笔记,敬请期待"}};
        for (String[] t : toasts) {
            assertTrue(UrlJumper.open(act, t[0]));
            assertEquals(t[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(UrlJumper.open(act, "wxd://jump/nosuchpage"));
        assertEquals("参数错误,请升级最新版本", ShadowToast.getTextOfLatestToast());
        assertFalse(UrlJumper.open(act, ""));
        assertFalse(UrlJumper.open(act, "ftp://127.0.0.1/x"));
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void loginRouteAsksThenOpensLogin() {
        assertTrue(UrlJumper.open(act, "wxd://jump/login"));
        AppAlertDialog dialog = (AppAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing is started until the dialog's positive button is pressed.
        assertNull(shadowOf(act).getNextStartedActivity());
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
