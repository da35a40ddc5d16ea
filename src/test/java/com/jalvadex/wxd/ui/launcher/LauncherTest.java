/*
 * Tests where LauncherActivity sends the user for each sign-in state: a mobile session, a restored
 * QQ session, a WeChat session, a user without a shop, an expired session and a signed-out user.
 * launch builds the launcher, and next steps the main looper 100 ms at a time until a start is
 * recorded, then takes that intent. The launcher field keeps the latest instance so results can be
 * fed back with receiveResult. setUp marks the guide as shown, so where a launch does not go
 * straight to home or shop creation it opens the ad screen.
 */
package com.jalvadex.wxd.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.pref.SessionConstants;
import com.jalvadex.wxd.ui.homev3.HomeV3ActivityBase;
import com.jalvadex.wxd.ui.login.CreateShopActivity;
import com.jalvadex.wxd.ui.login.CreateShopFinishActivity;
import com.jalvadex.wxd.ui.login.LoginActivity;
import com.jalvadex.wxd.ui.login.wtlogin.QqLoginCallback;
import com.jalvadex.wxd.ui.login.wtlogin.QqLoginSig;
import com.jalvadex.wxd.wxapi.WXEntryActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;

import java.io.File;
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
public class LauncherTest {
    /**
     * Set by launch and read by next and the tests; each launch replaces it.
     */
    LauncherActivity launcher;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        // Not the first run: the guide was seen, so the ad screen comes instead.
        AppPrefs.setH5GuideShown(true, RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /** Starts the launcher and waits (splash time included) until it opens its next screen. */
    private Intent launch() {
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return next();
    }

    private Intent next() {
        TestSupport.waitUntil(() -> {
            // The splash delay passes by stepping the looper rather than sleeping; peek leaves the
            // intent queued so the get below still returns it.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shadowOf(launcher).peekNextStartedActivity() != null;
        });
        return shadowOf(launcher).getNextStartedActivity();
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void mobileSignInGoesHome() {
        TestSupport.signIn();
        // A mobile sign-in skips the ad screen and opens home directly.
        assertScreen(HomeV3ActivityBase.class, launch());
    }

    @Test
    public void qqSignInIsRestoredThenAdThenHome() {
        // An earlier QQ sign-in on this phone, through the app's own QQ login.
        boolean[] signedIn = new boolean[1];
        // Signs in through QqLoginSig so a QQ session is stored; onFailure does nothing, so a
        // failed sign-in leaves signedIn false and the wait below unmet.
        QqLoginSig.requestStWithPassword(Robolectric.buildActivity(Activity.class).setup().get(), "1234567890", "qq-secret",
                new QqLoginCallback() {
                    @Override
                    public void onSuccess() {
                        signedIn[0] = true;
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
        TestSupport.waitUntil(() -> signedIn[0]);
        AppPrefs.setLoginType(0);

        Intent ad = launch();
        assertScreen(ADActivity.class, ad);
        // Push registration shows up as a feedback broadcast carrying the QQ account number as its
        // account extra.
        boolean pushRegistered = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> XGPushBaseReceiver.ACTION_FEEDBACK.equals(i.getAction())
                        && "1234567890".equals(i.getStringExtra(XGPushBaseReceiver.EXTRA_ACCOUNT)));
        assertTrue(pushRegistered);
        // Returning a cancelled result from the ad screen moves the launcher on to home.
        shadowOf(launcher).receiveResult(ad, Activity.RESULT_CANCELED, null);
        assertScreen(HomeV3ActivityBase.class, shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void wechatSignInGoesThroughWeChatThenRefreshToken() {
        // WeChat is made to look installed before launch, and the uin and login type 1 describe an
        // earlier WeChat sign-in.
        TestSupport.installWeChat();
        AppPrefs.setUin("1234567890");
        AppPrefs.setLoginType(1);
        Intent answer = launch();
        assertScreen(WXEntryActivity.class, answer);
        // Running WXEntryActivity with the launcher's intent completes the WeChat step, after
        // which the launcher opens the ad screen.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        assertScreen(ADActivity.class, next());
        // The next start renews the stored token without asking WeChat again.
        assertScreen(ADActivity.class, launch());
    }

    @Test
    public void userWithoutShopIsSentToCreateOne() {
        // A freshly registered account has no shop, so launch opens shop creation, and a RESULT_OK
        // from it leads to the finish screen.
        TestSupport.register("13900139000", "abc123");
        TestSupport.signIn("13900139000", "abc123");
        Intent create = launch();
        assertScreen(CreateShopActivity.class, create);
        shadowOf(launcher).receiveResult(create, Activity.RESULT_OK, null);
        assertScreen(CreateShopFinishActivity.class, shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void expiredSessionFallsBackToLogin() throws Exception {
        TestSupport.signIn();
        // A fresh server knows no session.
        ApiServer.stop();
        // Restarting the server drops its sessions, so the automatic sign-in fails, a toast
        // reports it, and after the ad the login screen opens.
        ApiServer.start();
        Intent ad = launch();
        assertScreen(ADActivity.class, ad);
        assertEquals("自动登录失败", ShadowToast.getTextOfLatestToast());
        shadowOf(launcher).receiveResult(ad, Activity.RESULT_CANCELED, null);
        assertScreen(LoginActivity.class, shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void loggedOutUserGoesToLoginAndRegionDbIsCopied() {
        TestSupport.signIn();
        // Setting the uin back to DEFAULT_UIN makes the launcher treat the user as signed out.
        AppPrefs.setUin(SessionConstants.DEFAULT_UIN);
        Intent ad = launch();
        assertScreen(ADActivity.class, ad);
        shadowOf(launcher).receiveResult(ad, Activity.RESULT_CANCELED, null);
        assertScreen(LoginActivity.class, shadowOf(launcher).getNextStartedActivity());

        File db = launcher.getDatabasePath("region_2.db");
        // The region database is copied in the background; the wait ends once the file has
        // content, and the query then checks that the region table has rows.
        TestSupport.waitUntil(() -> db.length() > 0);
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertTrue(sql.rawQuery("select * from region", null).getCount() > 0);
        sql.close();
    }
}
