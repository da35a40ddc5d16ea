/*
 * Declares the four lifecycle events, create, destroy, start and stop, each given the
 * MonitoredActivity.
 */
package com.jalvadex.wxd.ui.photopicker.crop;

/**
 * Lifecycle events of a MonitoredActivity.
 */
public interface ActivityMonitor {
    void onCreate(MonitoredActivity activity);

    void onDestroy(MonitoredActivity activity);

    void onStart(MonitoredActivity activity);

    void onStop(MonitoredActivity activity);
}
