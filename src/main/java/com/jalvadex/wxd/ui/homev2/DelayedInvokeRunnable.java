/*
 * Runs on the UI thread to show the fragment class and arguments carried by a DelayedInvokeTask.
 */
package com.jalvadex.wxd.ui.homev2;

class DelayedInvokeRunnable implements Runnable {
    final DelayedInvokeTask task;

    DelayedInvokeRunnable(DelayedInvokeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.showFragment(task.targetClass, task.args);
    }
}
