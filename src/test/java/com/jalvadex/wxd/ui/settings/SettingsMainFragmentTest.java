/*
 * Tests the v1 settings fragment, hosted in a bare FragmentActivity, and the separate
 * SettingsActivity test screen, against a signed-in stub server. The row helper clicks a list row
 * and reports the short class name and URL extra of the activity it started, or null if none
 * started. dialogShown polls until an AppAlertDialog is the latest dialog, since some dialogs
 * follow a server reply.
 */
package com.jalvadex.wxd.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.login.LoginActivity;
import com.jalvadex.wxd.ui.msgcenter.MsgCenterVer2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The first settings list (v1) and the test screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMainFragmentTest {
    FragmentActivity host;
    SettingsMainFragment settings;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        settings = new SettingsMainFragment();
        // The transaction is committed and then executed at once, so the fragment's views exist
        // before the tests read settings_list_view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commit();
        host.getSupportFragmentManager().executePendingTransactions();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    String row(int position) {
        ListView list = settings.settings_list_view;
        // Builds the row view from the adapter and clicks it, using the position as both position
        // and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent next = shadowOf(host).getNextStartedActivity();
        // Short class names are relative to the package, for example
        // ".ui.settings.AboutUsActivity". A missing URL extra prints as "null".
        return next == null ? null : next.getComponent().getShortClassName() + " " + next.getStringExtra("Intent_Param_URL");
    }

    AppAlertDialog dialogShown() {
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AppAlertDialog);
        return (AppAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void rowsOpenTheirScreens() {
        assertEquals(7, settings.settings_list_view.getAdapter().getCount());
        assertEquals(".ui.msgcenter.MsgCenterVer2Activity null", row(0));
        assertEquals(".ui.settings.ShareSettingActivity null", row(1));
        assertEquals(".ui.common.WebTopZActivity http://127.0.0.1:18765/manual/index.html", row(2));
        assertEquals(".ui.common.WebTopZActivity http://127.0.0.1:18765/static/feedback/submitfeedback.shtml", row(3));
        assertEquals(".ui.settings.AboutUsActivity null", row(5));
        // Row 6 starts no activity.
        assertEquals(null, row(6));
        // Row 4 starts no activity; instead the test waits for the update dialog, whose title
        // names the server's version.
        row(4);
        assertEquals("发现新版本 V2.3.0", ((android.widget.TextView) dialogShown().findViewById(R.id.alertTitle)).getText().toString());
    }

    @Test
    public void logoutResetsTheSessionAndOpensLogin() {
        TestSupport.click(settings.settings_logout_button);
        // Confirming logout starts LoginActivity, finishes the host and clears the stored skey.
        TestSupport.click(dialogShown().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
        assertEquals(null, AppPrefs.getWgSkey());
    }

    @Test
    public void testScreenRows() {
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        for (int id : new int[] {R.id.setting_item_1, R.id.setting_item_2, R.id.setting_item_4, R.id.setting_item_5}) {
            ShadowDialog.reset();
            TestSupport.click(screen.findViewById(id));
            // Items 1, 2, 4 and 5 each show the same test toast.
            assertEquals("测试", TestSupport.toastText());
        }
        TestSupport.click(screen.setting_logout);
        assertEquals("退出", TestSupport.toastText());

        // item 3 offers the server's version and hands its package to the download manager
        TestSupport.click(screen.setting_item_3);
        TestSupport.click(dialogShown().getButton(DialogInterface.BUTTON_POSITIVE));
        DownloadManager downloads = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The request URI is ApiServer.HOST followed by a package path that carries the offered
        // version.
        assertEquals(ApiServer.HOST + "/download/wxd-2.3.0.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
