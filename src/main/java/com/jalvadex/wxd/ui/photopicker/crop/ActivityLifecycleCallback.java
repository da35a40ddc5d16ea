package com.jalvadex.wxd.ui.photopicker.crop;

/**
 * An ActivityMonitor that ignores every event; subclasses override the ones they need.
 */
public class ActivityLifecycleCallback implements ActivityMonitor {

    @Override
    public void onCreate(MonitoredActivity activity) {
    }

    @Override
    public void onDestroy(MonitoredActivity activity) {
    }

    @Override
    public void onStart(MonitoredActivity activity) {
    }

    @Override
    public void onStop(MonitoredActivity activity) {
    }
}
