/*
 * Application subclass that stores itself as a process-wide static context in its constructor,
 * then branches on the current process name in onCreate. In the process named after the package,
 * it sets up ButterKnife, ActiveAndroid and the image loader singleton. In any other process, it
 * only installs a file crash handler.
 */
package com.jalvadex.base;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.activeandroid.ActiveAndroid;
import com.jalvadex.base.crash.FileCrashHandler;
import com.jalvadex.base.ui.base.stack.ActivityStack;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ZApplication extends Application {
    /**
     * Set in the constructor, which runs before onCreate, so static readers such as ConfigStrings
     * see it once the application object exists.
     */
    private static Context appContext;
    public static ActivityStack uiManager = ActivityStack.getInstance();
    public ZApplication(){
        appContext = this;
    }
    public static Context getAppContext(){
        return appContext;
    }

    // Configures the shared image loader: display defaults, thread pool and cache limits
    private void initImageLoader(){

        // Defaults for display calls that pass no options: the loading drawable is shown while
        // loading and for an empty URI, and results are cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.loading_img)
                .showImageForEmptyUri(R.drawable.loading_img)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // The memory cache is an LRU bounded at 1024*1024*2 = 2,097,152 bytes (2 MB), with decoded
        // sizes capped at 480x800. The disk cache allows 50 MB or 100 files, with names generated
        // from hash codes.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .memoryCacheExtraOptions( 480, 800)
                .diskCacheExtraOptions( 480, 800,null )
                .threadPoolSize(3)
                .threadPriority(4)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(1024*1024*2))
                .memoryCacheSize( 1024*1024*2)
                .memoryCacheSizePercentage(13)
                .diskCacheSize(  1024*1024*50) // 50 MB
                .diskCacheFileCount( 100)
                .diskCacheFileNameGenerator( new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(this))
                .imageDecoder(new BaseImageDecoder( true))
                .defaultDisplayImageOptions(options)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init( config);
    }
    /**
     * Scans the running processes for the one whose pid equals this process's pid, and returns
     * null when none matches.
     */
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
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // A null process name fails equals, so it also takes the crash-handler branch.
        if(!getPackageName().equals(getProcessName(this))){
            FileCrashHandler crashHandler = new FileCrashHandler();
            crashHandler.install(this);
        }else{
            ButterKnife.setDebug(false);
            ActiveAndroid.initialize(appContext, false);
            initImageLoader();
        }

    }
}
