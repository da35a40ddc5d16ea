/*
 * Launch screen that decides where the app goes next. onCreate sets a channel logo and stat
 * options, records startTime, then tries auto-login with the stored uin by login type, while log
 * reports run alongside. A profile is passed to routeByUser and a failure to enterLoginFlow. On
 * its first call neither one routes: handleUserInfo stores the user and opens the guide on first
 * run or the ad screen, and the real route runs in onActivityResult when that screen returns.
 * Steps passed to runAfterSplash wait out the rest of 1200 ms unless loginChecked is set.
 */
package com.jalvadex.wxd.ui.launcher;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.base.util.ChannelUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.pref.SessionConstants;
import com.jalvadex.wxd.base.task.other.ContentLogReportTask;
import com.jalvadex.wxd.base.task.other.DeviceLogReportTask;
import com.jalvadex.wxd.base.task.user.UniformLoginTask;
import com.jalvadex.wxd.base.task.user.UserInfoTask;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.homev3.HomeV3ActivityBase;
import com.jalvadex.wxd.ui.location.model.DbCopyTask;
import com.jalvadex.wxd.ui.login.CreateShopActivity;
import com.jalvadex.wxd.ui.login.CreateShopFinishActivity;
import com.jalvadex.wxd.ui.login.LoginActivity;
import com.jalvadex.wxd.ui.login.wtlogin.QqLoginSig;
import com.jalvadex.wxd.ui.login.wtlogin.WechatLogin;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;

import java.util.Objects;

public class LauncherActivity extends BaseActivity {
    @InjectView(R.id.launcher_img)
    TextView launcher_img;
	@InjectView(R.id.ic_channal)
	ImageView ic_channal;

    // 开始时间
    long startTime;
    /**
     * Set on the first handleUserInfo call and never cleared; after that handleUserInfo returns
     * false and runAfterSplash no longer delays.
     */
    boolean loginChecked;
    /**
     * Latest profile, or null after enterLoginFlow; onActivityResult reads it for request codes 3
     * and 4.
     */
    UserInfo userInfo;


    /**
     * On the first call this only records the user and opens the guide or the ad screen. On later
     * calls a user with iswxdseller or isppseller set to "1" goes home. Any other user is routed
     * by the stored default shop type: 0 home, 1 the create-shop finish screen, 2 the create-shop
     * screen with request code 2. Any other type starts nothing.
     */
    void routeByUser(UserInfo userInfo) {
        if (handleUserInfo(userInfo))
            return;

        if ("1".equals(userInfo.getIswxdseller())) {
            enterHome();
        } else if ("1".equals(userInfo.getIsppseller())) {
            enterHome();
        } else {
            if (AppPrefs.getDefaultShopType() == 0) {
                enterHome();
            } else if (AppPrefs.getDefaultShopType() == 1) {
                startActivity(new Intent(activity, CreateShopFinishActivity.class));
                finish();
            } else if (AppPrefs.getDefaultShopType() == 2) {
                startActivityForResult(new Intent(activity, CreateShopActivity.class), 2);
            }
        }
    }

    // 运行逻辑，保证运行时间不少于1200毫秒
    private void runAfterSplash(Runnable runnable) {
        // rest is what is left of 1200 ms since startTime. For example, startTime 1000 and now
        // 1500 give rest 700, so the step is posted to run 700 ms later; with loginChecked already
        // set it runs at once.
        long tm = System.currentTimeMillis();
        long rest = 1200 - (tm - startTime);
        if (loginChecked || rest <= 0) {
            runNow(runnable);
        } else {
            handler.postDelayed(new RunAfterDelayRunnable(this, runnable), rest);
        }
    }

    /**
     * Runs the step on the calling thread; the posted RunAfterDelayRunnable also ends here.
     */
    void runNow(Runnable runnable) {
        runnable.run();
    }


    // 登录后台收到用户信息；首次调用时显示广告或引导页并返回true
    private boolean handleUserInfo(UserInfo userInfo) {
        // Stored on every call, so onActivityResult sees the newest value; the null passed by
        // enterLoginFlow is stored too.
        this.userInfo = userInfo;

        if (loginChecked) {
            return false;
        }
        loginChecked = true;

        // The flag is set right after the guide is queued, so only the first launch shows the
        // guide and later ones show the ad screen.
        if (AppPrefs.isH5GuideShown(activity)) {
            showAd();
        } else {
            showUserGuide();
            AppPrefs.setH5GuideShown(true, activity);
        }

        return true;
    }

    private void startLocation() {
        DbCopyTask copyTask = new DbCopyTask(activity);
        copyTask.copyDbIfAbsent();
    }

    /**
     * 加载启动的任务
     */
    private void loadStartupTasks() {
        // Both reports run alongside login; their callbacks only keep this activity and do not
        // route.
        new DeviceLogReportTask(activity).execute(new StartupErrorReportTask(this));
        new ContentLogReportTask(activity, "welcome").execute(new WelcomeTaskCallback(this));
    }

    private void autoLogin() {
        // A uin equal to DEFAULT_UIN means no saved account, which leads straight to
        // enterLoginFlow. The login type picks the method: 0 the QqLoginSig ticket, 1 WechatLogin,
        // 2 UniformLoginTask. Any other type only passes a message to D.t and starts no route.
        if (!Objects.equals(AppPrefs.getUin(), SessionConstants.DEFAULT_UIN)) {
            if (AppPrefs.getLoginType() == 0) {
                QqLoginSig.requestSt(activity, AppPrefs.getUin(), new LoginCallback(this));
            } else if (AppPrefs.getLoginType() == 1) {
                WechatLogin.start(activity, new AutoLoginCallback(this), false);
            } else if (AppPrefs.getLoginType() == 2) {
                new UniformLoginTask(activity).startProgressTicker().execute(new UserInfoTaskCallback(this));
            } else {
                D.t(activity, "存储异常");
            }
        } else {
            enterLoginFlow();
        }
    }

    /**
     * Shared next step after the QQ and WechatLogin logins succeed. UserInfoCallback stores and
     * routes the profile, or falls back to enterLoginFlow on any error.
     */
    final void loadUserInfo() {
        // 获取用户信息
        new UserInfoTask(activity).setQueryType(7).setShowProgress(false).execute(new UserInfoCallback(this));
    }

    private void showAd() {
        runAfterSplash(new OpenAdRunnable(this));
    }

    private void showUserGuide() {
        runAfterSplash(new OpenGuideRunnable(this));
    }


    final void enterHome() {
        runAfterSplash(new HomeRunnable(this));
    }

    /**
     * The first call stores a null user and opens the guide or the ad screen, and onActivityResult
     * later sends that null user to goLogin. Later calls open the login screen through
     * runAfterSplash.
     */
    final void enterLoginFlow() {
        if (handleUserInfo(null))
            return;

        runAfterSplash(new LoginRunnable(this));
    }

    final void goHome() {
        startActivity(new Intent(activity, HomeV3ActivityBase.class));
        finish();
    }

    final void goLogin() {
        startActivity(new Intent(activity, LoginActivity.class));
        finish();
    }

    /**
     * Debug builds only turn on stat debug output. Other builds turn it off, catch uncaught
     * exceptions automatically and send stats at app launch.
     */
    void configStatistics(boolean DEBUG) {
        if (DEBUG) {
            StatConfig.setDebugEnable(true);
        } else {
            StatConfig.setDebugEnable(false);
            StatConfig.setAutoExceptionCaught(true);
            StatConfig.setStatSendStrategy(StatReportStrategy.APP_LAUNCH);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 2 is the create-shop screen: RESULT_OK moves on to the finish screen, and any other
        // result, back included, goes to enterLoginFlow.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                startActivity(new Intent(activity, CreateShopFinishActivity.class));
                finish();
            } else {
                enterLoginFlow();
            }
        } else if (requestCode == 3 || requestCode == 4) {
            if (userInfo == null) {
                goLogin();
            } else if ("1".equals(userInfo.getIswxdseller())) {
                goHome();
            } else if ("1".equals(userInfo.getIsppseller())) {
                goHome();
            } else {
                routeByUser(userInfo);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
		// The channel is lowercased before matching, so "UC" and "uc" both show the logo. A null
		// channel leaves the view's layout visibility as it is and is still passed to
		// setInstallChannel.
		String ChannleID = ChannelUtils.getChannel(activity);
        if(ChannleID!=null) {
            if (ChannleID.toLowerCase().equals("360")) {
                ic_channal.setVisibility(View.VISIBLE);
                ic_channal.setImageResource(R.drawable.logo_360);
            } else if (ChannleID.toLowerCase().equals("uc")) {
                ic_channal.setVisibility(View.VISIBLE);
                ic_channal.setImageResource(R.drawable.logo_uc);
            } else {
                ic_channal.setVisibility(View.GONE);
            }
        }
		// 渠道统计
		StatConfig.setInstallChannel(ChannleID);
        startLocation();
        configStatistics((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Taken after the setup work, so the 1200 ms count starts just before autoLogin.
        startTime = System.currentTimeMillis();
        autoLogin();
        loadStartupTasks();
    }
}
