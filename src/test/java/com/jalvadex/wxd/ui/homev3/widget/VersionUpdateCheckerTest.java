/*
 * Checks that the version checker offers an upgrade when the stub server reports a minimum version
 * of 2.3.0, and that a failed download is reported to the user. Shared state is reset and the
 * server started fresh for the test, then stopped afterward; the test also stops it midway so the
 * download cannot reach it.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VersionUpdateCheckerTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetShared();
        ApiServer.start();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void newerVersionOffersUpgradeAndDownloads() {
        ApiServer.setMinVersion("2.3.0");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new VersionUpdateChecker(activity).checkUpdate();
        // The offer dialog appears only after the server replies, so the test polls until the
        // latest dialog is an AppAlertDialog.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AppAlertDialog);
        AppAlertDialog offer = (AppAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());

        // the download fails once the server is gone: the progress dialog then reports it
        ApiServer.stop();
        offer.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Running the main looper's pending tasks lets the click's work show the progress dialog
        // before it is read back.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress != offer); // (it may already have closed: the failure comes from another thread)
        assertTrue(progress.findViewById(R.id.progress_bar) != null);
        // The failure is reported as a toast once the failed download is handled, so the test
        // waits for that exact text instead of checking the dialog's state.
        TestSupport.waitUntil(() -> "下载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
