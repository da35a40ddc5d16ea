package com.jalvadex.wxd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.UniformLoginListener;
import com.jalvadex.wxd.base.task.user.UniformLoginTask;
import com.jalvadex.wxd.base.task.user.UserInfoListener;
import com.jalvadex.wxd.base.task.user.UserInfoTask;
import com.jalvadex.wxd.base.task.user.model.UserInfo;

import java.util.function.BooleanSupplier;

import oicq.wlogin_sdk.tools.MD5;

import org.robolectric.Robolectric;

/** Shared by the tests: waiting for background tasks, and the seed account's sign-in. */
public final class TestSupport {
    public static final String MOBILE = "13800138000";
    public static final String PASSWORD = "123456";

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (tasks answer from their worker threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the seed mobile account in through the app's own login task, storing what login stores. */
    public static void signIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] done = new boolean[1];
        new UniformLoginTask(activity).useMobileLogin(MOBILE, MD5.toMD5(PASSWORD)).execute(new UniformLoginListener() {
            @Override
            public void onLoginSuccess(String wgUin, String wgSkey, int isDefaultWxdShop, String defaultShopName) {
                AppPrefs.setUin(wgUin);
                AppPrefs.setWgUin(wgUin);
                AppPrefs.setWgSkey(wgSkey);
                AppPrefs.setDefaultShopType(isDefaultWxdShop);
                AppPrefs.setLoginType(2);
                done[0] = true;
            }
        });
        waitUntil(() -> done[0]);
    }

    /** Fetches the signed-in user's info and caches it under "User" + uin, as login does. */
    public static UserInfo loadUserInfo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final UserInfo[] info = new UserInfo[1];
        new UserInfoTask(activity, false).executeWithListener(new UserInfoListener() {
            @Override
            public void onUserInfo(UserInfo userInfo) {
                userInfo.saveToSDB("User" + AppPrefs.getUin());
                info[0] = userInfo;
            }
        });
        waitUntil(() -> info[0] != null);
        return info[0];
    }
}
