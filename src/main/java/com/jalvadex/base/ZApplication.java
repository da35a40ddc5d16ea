package com.jalvadex.base;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import butterknife.ButterKnife;

import com.a.a.a.a.b.b;
import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.a.a.b.h;
import com.a.a.b.j;
import com.activeandroid.ActiveAndroid;
import com.jalvadex.base.crash.FileCrashHandler;
import com.jalvadex.base.ui.base.stack.ActivityStack;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ZApplication extends Application {
    /**
     * Set in the constructor, so getAppContext returns null until the Application object exists;
     * ConfigStrings depends on it being set.
     */
    private static Context appContext;
    /**
     * Created at class load, before the constructor sets appContext.
     */
    public static ActivityStack uiManager = ActivityStack.getInstance();
    public ZApplication(){
        appContext = this;
    }
    public static Context getAppContext(){
        return appContext;
    }

    // Configures the shared image loader: display defaults, thread pool and cache limits
    private void initImageLoader(){

        d_2 options = new f_2()
                .a(R.drawable.loading_img)
                .b(R.drawable.loading_img)
                .b(true)
                .c(true)
                .a();
        h config = new j(this)
                .a( 480, 800)
                .a( 480, 800,null )
                .a(3)
                .b(4)
                .a(com.a.a.b.a.h.FIFO)
                .a()
                .a(new com.a.a.a.b.a.b(1024*1024*2))
                .c( 1024*1024*2)
                .d(13)
                .e(  1024*1024*50) // 50 MB
                .f( 100)
                .a( new b())
                .a(new com.a.a.b.d.a(this))
                .a(new com.a.a.b.b.a( true))
                .a(options)
                .b()
                .c();
        g_2.a().a( config);
    }
    public String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        // Returned when no running process has this pid; onCreate's equals check then fails.
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Only the process named after the package sets up the database and image loader. Every
        // other process, including when getProcessName returns null, installs only the file crash
        // handler.
        if(!getPackageName().equals(getProcessName(this))){
            FileCrashHandler crashHandler = new FileCrashHandler();
            crashHandler.install(this);
        }else{
            ButterKnife.setDebug(false);
            // appContext is already this, because the constructor assigned it.
            ActiveAndroid.initialize(appContext, false);
            initImageLoader();
        }

    }
}
