/*
 * Drives the app's first start under Robolectric, with a local ApiServer started before each test
 * and stopped after it. The launcher is built and set up. The main looper then runs two seconds so
 * the splash's delayed hand-off can fire, and the started intent must point at the user guide.
 * Returning RESULT_OK from the guide makes the launcher start login and finish itself. The
 * printlns echo each screen's name into the test output.
 */
package com.jalvadex.wxd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.ui.launcher.LauncherActivity;
import com.jalvadex.wxd.ui.launcher.UserGuideActivity;
import com.jalvadex.wxd.ui.login.LoginActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void startServer() throws Exception {
        ApiServer.start();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /** The start: the launcher shows its splash, a new user lands on the guide, then on login. */
    @Test
    public void newUserLandsOnGuideThenLogin() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        System.out.println("shows: " + launcher.getClass().getSimpleName());
        // Moves the main looper's clock on by two seconds so a start posted with a delay by the
        // launcher runs; the next line reads the intent that start produced.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent guide = shadowOf(launcher).getNextStartedActivity();
        System.out.println("goes to: " + guide.getComponent().getShortClassName());
        assertEquals(UserGuideActivity.class.getName(), guide.getComponent().getClassName());

        // Hands the guide's intent back as finished with RESULT_OK and no data, which is what
        // moves the launcher on to login.
        shadowOf(launcher).receiveResult(guide, Activity.RESULT_OK, null);
        Intent login = shadowOf(launcher).getNextStartedActivity();
        System.out.println("then: " + login.getComponent().getShortClassName());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The launcher must finish once it has handed off to login, so Back does not return to the
        // splash.
        assertTrue(launcher.isFinishing());
    }
}
