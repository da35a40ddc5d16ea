/*
 * A TimerTask that, when its timer fires it, passes the activity, fragment class and arguments to
 * a DelayedInvokeRunnable on the activity's UI thread.
 */
package com.jalvadex.wxd.ui.homev2;

import java.util.TimerTask;

/**
 * 在UI线程上展示指定fragment的task
 */
class DelayedInvokeTask extends TimerTask {
    final HomeV2ActivityBase activity;

    final Class targetClass;

    final Object[] args;

    DelayedInvokeTask(HomeV2ActivityBase activity, Class targetClass, Object[] args) {
        super();
        this.activity = activity;
        this.targetClass = targetClass;
        this.args = args;
    }

    @Override
    public void run() {
        // Timer tasks run on the timer's own thread, so the fragment display is posted with
        // runOnUiThread.
        activity.runOnUiThread(new DelayedInvokeRunnable(this));
    }

}
