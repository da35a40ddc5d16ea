package com.jalvadex.wxd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalvadex.stub.server.ApiServer;
import com.jalvadex.wxd.ui.launcher.LauncherActivity;
import com.jalvadex.wxd.ui.launcher.UserGuideActivity;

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

    @Test
    public void newUserLandsOnGuide() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("launcher -> " + (next == null ? null : next.getComponent()));
        assertEquals(UserGuideActivity.class.getName(), next.getComponent().getClassName());
    }
}
