/*
 * Drives the settings fragment inside a real settings activity against the stub API server,
 * checking where each button leads, the per-user push switch, the update check and download, and
 * logout back through home. Every test starts with shared state reset, the server running and a
 * user signed in, and then builds the host. open rebuilds the host whenever a test needs the
 * fragment to reread stored preferences. Host catches the package-installer intent, so the
 * download path can be checked up to that hand-off. Teardown stops the server and clears a cached
 * channel value by reflection.
 */
package com.jalvadex.wxd.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;

import com.jalvadex.base.ui.dialog.AppAlertDialog;
import com.jalvadex.base.util.ChannelUtils;
import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.homev3.HomeV3ActivityBase;
import com.jalvadex.wxd.ui.login.LoginActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsMainFragmentVer2Test {
    /** The settings host, stopped where the download hands its file to the installer: the code then quits the app. */
    public static class Host extends SettingsMainActivity {
        /**
         * The installer intent caught by startActivity, which the update test reads for the
         * downloaded file's URI; it stays null until a download has finished.
         */
        Intent installer;

        @Override
        public void startActivity(Intent intent) {
            // Only the APK MIME type is caught here; every other intent goes to the normal
            // shadowed startActivity, so shadowOf(host).getNextStartedActivity still records it.
            if ("application/vnd.android.package-archive".equals(intent.getType())) {
                installer = intent;
                // Throwing unwinds the caller, so nothing after its startActivity call runs in the
                // test; forcedUpdateDownloadsWithProgressThenStartsInstaller catches this
                // exception around the click and the wait.
                throw new IllegalStateException("installer started");
            }
            super.startActivity(intent);
        }
    }

    Host host;
    SettingsMainFragmentVer2 settings;

    @Before
    public void setUp() throws Exception {
        // Order matters: shared state is reset, then the server is started, then the user is
        // signed in, all before the activity is built, so the fragment reads a signed-in user when
        // it is created.
        TestSupport.resetShared();
        ApiServer.start();
        TestSupport.signIn();
        open(new Intent());
    }

    @After
    public void tearDown() throws Exception {
        ApiServer.stop();
        // the channel is cached once found
        java.lang.reflect.Field cached = ChannelUtils.class.getDeclaredField("cachedChannel");
        // The field is static, so setting it to null with a null target clears the value for the
        // whole class; otherwise the kubi2 channel stored by buttonsReachTheirTargets could carry
        // over into later tests.
        cached.setAccessible(true);
        cached.set(null, null);
    }

    void open(Intent intent) {
        host = Robolectric.buildActivity(Host.class, intent).setup().get();
        // The fragment is looked up by its container id and cast, so the test fails at once if
        // another fragment occupies that container.
        settings = (SettingsMainFragmentVer2) host.getSupportFragmentManager().findFragmentById(R.id.settings_main_activity_layout_id);
    }

    Intent opened(View button) {
        TestSupport.click(button);
        // getNextStartedActivity takes the oldest recorded start off the queue and gives null when
        // nothing was started, which the rating check relies on.
        return shadowOf(host).getNextStartedActivity();
    }

    String openedPage(View button) {
        Intent next = opened(button);
        assertEquals(WebTopZActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("Intent_Param_Title") + " " + next.getStringExtra("Intent_Param_URL");
    }

    @Test
    public void buttonsReachTheirTargets() {
        assertEquals(ShareSettingActivity.class.getName(), opened(settings.settings_share_button).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), opened(settings.settings_about_button).getComponent().getClassName());
        // The help, feedback and move pages all open in WebTopZActivity, on URLs built from the
        // stub server's host.
        assertEquals("帮助中心 http://127.0.0.1:18765/wd/manual/index.html", openedPage(settings.settings_help_button));
        assertEquals("意见反馈 http://127.0.0.1:18765/static/wxd/feedback/submitfeedback.shtml", openedPage(settings.settings_feedback_button));
        assertEquals("一键搬家 http://127.0.0.1:18765/static/move/index.html", openedPage(settings.settings_move_button));

        TestSupport.click(settings.settings_recommend);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // The recommend sheet is recognised by its btnShareCancel view. It is dismissed afterwards
        // so the later dialog lookups do not find it.
        assertTrue(sheet.isShowing() && sheet.findViewById(R.id.btnShareCancel) != null);
        sheet.dismiss();

        // rating: no market app says so; with one, its page for this package opens
        assertEquals(null, opened(settings.settings_evaluate_button));
        assertEquals("您的手机没有安装任何应用市场", TestSupport.toastText());
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jalvadex.wxd"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "market.app";
        store.activityInfo.name = "market.app.Details";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);
        assertEquals(market.getData(), opened(settings.settings_evaluate_button).getData());
        assertEquals(View.VISIBLE, settings.settings_evaluate_button.getVisibility());

        // the kubi channels hide rating
        PreferenceManager.getDefaultSharedPreferences(host).edit().putString("cztchannel", "kubi2").putInt("cztchannel_version", 1).commit();
        open(new Intent());
        assertEquals(View.GONE, settings.settings_evaluate_button.getVisibility());
    }

    List<Intent> pushFeedback() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void pushSwitchesAndIsRememberedPerUser() {
        assertEquals(View.VISIBLE, settings.settings_push_on_button.getVisibility());
        TestSupport.click(settings.settings_push_on_button);
        assertEquals(View.GONE, settings.settings_push_on_button.getVisibility());
        // Earlier broadcasts may be in the list, so only the newest one is taken as the push
        // service's answer to this click.
        Intent last = pushFeedback().get(pushFeedback().size() - 1);
        assertEquals(XGPushBaseReceiver.TYPE_UNREGISTER, last.getStringExtra(XGPushBaseReceiver.EXTRA_TYPE));

        // Rebuilding the screen shows that the off state was stored, not just drawn.
        open(new Intent());
        assertEquals(View.VISIBLE, settings.settings_push_off_button.getVisibility());
        assertEquals(View.GONE, settings.settings_push_on_button.getVisibility());
        TestSupport.click(settings.settings_push_off_button);
        last = pushFeedback().get(pushFeedback().size() - 1);
        assertEquals(XGPushBaseReceiver.TYPE_REGISTER, last.getStringExtra(XGPushBaseReceiver.EXTRA_TYPE));
        // Registering carries the signed-in user's uin as the account.
        assertEquals(AppPrefs.getUin(), last.getStringExtra(XGPushBaseReceiver.EXTRA_ACCOUNT));
        open(new Intent());
        assertEquals(View.VISIBLE, settings.settings_push_on_button.getVisibility());

        // another user has their own flag
        TestSupport.click(settings.settings_push_on_button);
        // The first user's flag was just switched off again; with a different uin the new screen
        // shows push on, so the flag is kept per user.
        AppPrefs.setUin("other");
        open(new Intent());
        assertEquals(View.VISIBLE, settings.settings_push_on_button.getVisibility());
    }

    @Test
    public void forcedUpdateDownloadsWithProgressThenStartsInstaller() throws Exception {
        // With the server's minimum version set, the check yields an offer that cannot be
        // cancelled, and its neutral button starts the download.
        ApiServer.setMinVersion("2.3.0");
        TestSupport.click(settings.settings_update_button);
        assertEquals(host.getString(R.string.hint_version_start), ShadowToast.getTextOfLatestToast());
        // The version check answers in the background, so the test waits for the offer dialog.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AppAlertDialog);
        AppAlertDialog offer = (AppAlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(offer).isCancelable());
        try {
            // The IllegalStateException from Host may come out of the click itself or out of the
            // wait, so both sit inside the try.
            offer.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            TestSupport.waitUntil(() -> host.installer != null);
        } catch (IllegalStateException stopped) {
            // the test host stops here, before the code quits the app
        }
        // The newest dialog is now the download's progress dialog. It is a different dialog from
        // the offer and also cannot be cancelled.
        AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress != offer);
        assertFalse(shadowOf(progress).isCancelable());
        File apk = new File(Environment.getExternalStorageDirectory(), "wxd_update.apk");
        assertEquals(Uri.fromFile(apk), host.installer.getData());
        // The stub serves a 40 * 1024 = 40960 byte file, so a full-length file means the whole
        // body was written to wxd_update.apk.
        assertEquals(40 * 1024, apk.length());
        // The progress bar's current value is read from its declared progress field by reflection;
        // 100 shows the bar reached the end.
        java.lang.reflect.Field shown = progress.findViewById(R.id.progress_bar).getClass().getDeclaredField("progress");
        shown.setAccessible(true);
        assertEquals(100, shown.getInt(progress.findViewById(R.id.progress_bar)));
        assertEquals("下载完成", ((android.widget.TextView) progress.findViewById(R.id.tv_status)).getText().toString());
        // Once the download is complete, the progress dialog has already been closed when the
        // installer is started.
        assertFalse(progress.isShowing());
    }

    @Test
    public void homeStoresAnOptionalUpdateThatSettingsMarks() {
        // User info is loaded before home is built, because home's own version check is what
        // stores the newer version.
        TestSupport.loadUserInfo();
        Robolectric.buildActivity(HomeV3ActivityBase.class).setup();
        // Home saves the version, its description and its download URL into AppPrefs once the
        // check answers.
        TestSupport.waitUntil(() -> AppPrefs.getNewVersion() != null);
        assertEquals("2.3.0", AppPrefs.getNewVersion());
        assertEquals("1. 订单列表支持搜索\n2. 修复若干问题", AppPrefs.getString("newVersionDesc", null));
        assertEquals(ApiServer.HOST + "/download/wxd-2.3.0.apk", AppPrefs.getString("newVersionURL", null));
        open(new Intent());
        // Index 2 of getCompoundDrawables is the right-hand drawable; settings switches it to
        // icon_update1 when a newer version is stored.
        assertEquals(R.drawable.icon_update1, shadowOf(settings.settings_update_button.getCompoundDrawables()[2]).getCreatedFromResId());
    }

    @Test
    public void versionAnswers() {
        // With the same version on both sides, the callback answers with the up-to-date hint
        // toast.
        new VersionCheckCallback(settings, "2.3.0").onVersionInfo("2.3.0", "", "", 0);
        assertEquals(host.getString(R.string.hint_version_new), ShadowToast.getTextOfLatestToast());

        // not forced: its progress dialog may be cancelled
        ApiServer.stop();
        new VersionCheckCallback(settings, "2.4.0").onVersionInfo("2.3.0", "说明", ApiServer.HOST + "/download/wxd-2.3.0.apk", 0);
        AppAlertDialog offer = (AppAlertDialog) ShadowDialog.getLatestDialog();
        TestSupport.click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress != offer && shadowOf(progress).isCancelable());
        // the server is gone: the download fails (maybe already), says so and closes its dialog
        TestSupport.waitUntil(() -> "下载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
    }

    @Test
    public void logoutReturnsToHomeWhichOpensLogin() {
        TestSupport.loadUserInfo();
        // Settings is reached from home's me tab, so its result goes back to home the way it does
        // in the app.
        HomeV3ActivityBase home = Robolectric.buildActivity(HomeV3ActivityBase.class).setup().get();
        home.findViewById(R.id.home_tab_me_button).performClick();
        TestSupport.click(home.findViewById(R.id.tab_me_settings_button));
        // The for-result intent is reused both to build settings and, later, to deliver settings'
        // result to home.
        Intent toSettings = shadowOf(home).getNextStartedActivityForResult().intent;
        open(toSettings);

        TestSupport.click(settings.settings_logout_button);
        AppAlertDialog confirm = (AppAlertDialog) ShadowDialog.getLatestDialog();
        TestSupport.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(host.isFinishing());
        // Logout finishes settings with result code 2107, which is handed to home unchanged below.
        assertEquals(2107, shadowOf(host).getResultCode());

        shadowOf(home).receiveResult(toSettings, shadowOf(host).getResultCode(), null);
        // Home answers that result by starting LoginActivity, finishing itself and leaving no
        // stored skey.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals(null, AppPrefs.getWgSkey());
    }
}
