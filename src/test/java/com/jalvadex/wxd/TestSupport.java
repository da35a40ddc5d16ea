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

    /**
     * Waits for the next millisecond. The photo picker names its temp files by the millisecond: a
     * camera answering within the one its file was named in would have the crop reuse that name.
     */
    public static void nextMillisecond() {
        long now = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() > now);
    }

    /** Makes the WeChat app (package com.tencent.mm) known to the package manager, as the WeChat stand-in checks. */
    public static void installWeChat() {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Clicks a view, then idles the main looper. ButterKnife ignores clicks until its re-enable post
     * ran, and that flag is static: a test that ended right after a click leaves it off, so it is
     * switched on first.
     */
    public static void click(android.view.View view) {
        try {
            set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the latest message shown through ToastUtil (a dialog) or, failing that, a plain Toast. */
    public static String toastText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView tv = dialog == null || dialog.getWindow() == null ? null
                : (android.widget.TextView) dialog.getWindow().getDecorView().findViewById(com.jalvadex.base.R.id.z_toast_msg_tv);
        return tv != null ? tv.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * Robolectric runs every test class in one sandbox, so app-wide statics outlive a test. Resets
     * those a test may rely on: the crouton (banner) queue (a banner still up when a test ended
     * would block every later one), the one-share-sheet-at-a-time flag, NineOldAndroids' per-thread
     * frame handler and animations, ButterKnife's click re-enable flag, the web screens'
     * reload-on-resume flag, and the notification store (it keeps the first context it was given).
     */
    public static void resetShared() {
        try {
            set(Class.forName("com.jalvadex.base.ui.crouton.CroutonManager"), "instance", null);
            set(com.jalvadex.wxd.ui.common.share.ShareDialog.class, "showing", false);
            set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
            set(com.jalvadex.wxd.base.push.NotificationStore.class, "instance", null);
            java.lang.reflect.Field handler = com.nineoldandroids.animation.ValueAnimator.class.getDeclaredField("sAnimationHandler");
            handler.setAccessible(true);
            ((ThreadLocal<?>) handler.get(null)).remove();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
        com.jalvadex.wxd.ui.common.CoreWebFragment.needReload = false;
    }

    static void set(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The API stand-in's live state: its seed data as the running server has changed it. */
    public static com.google.gson.JsonObject serverData() throws ReflectiveOperationException {
        java.lang.reflect.Field store = com.jalvadex.stub.server.ApiServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(null);
        java.lang.reflect.Field data = s.getClass().getDeclaredField("data");
        data.setAccessible(true);
        return (com.google.gson.JsonObject) data.get(s);
    }

    /** Signs the seed mobile account in through the app's own login task, storing what login stores. */
    public static void signIn() {
        signIn(MOBILE, PASSWORD);
    }

    /** Registers a new mobile account through the app's own tasks (verify code, then registration). */
    public static void register(String mobile, String password) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] done = new boolean[2];
        new com.jalvadex.wxd.base.task.user.SendVerifyTask(activity, mobile, 2).execute(new com.jalvadex.wxd.base.task.user.SendVerifyListener() {
            @Override
            public void onVerifySent(int limittime) {
                done[0] = true;
            }
        });
        waitUntil(() -> done[0]);
        new com.jalvadex.wxd.base.task.account.RegisterMobileTask(activity, mobile, password,
                com.jalvadex.stub.server.ApiServer.lastVerifyCode(mobile)).execute(new com.jalvadex.wxd.base.task.account.RegisterCallback() {
            @Override
            public void onRegistered() {
                done[1] = true;
            }
        });
        waitUntil(() -> done[1]);
    }

    /** Signs a mobile account in the same way (e.g. one a test has registered). */
    public static void signIn(String mobile, String password) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] done = new boolean[1];
        new UniformLoginTask(activity).useMobileLogin(mobile, MD5.toMD5(password)).execute(new UniformLoginListener() {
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

    /** The API stand-in's raw answer to GET /wxd + path?query for the signed-in user (to check server state). */
    public static String api(String pathAndQuery) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                    com.jalvadex.stub.server.ApiServer.HOST + "/wxd" + pathAndQuery).openConnection();
            c.setRequestProperty("Cookie", "wg_uin=" + AppPrefs.getWgUin() + "; wg_skey=" + AppPrefs.getWgSkey());
            try (java.io.InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
