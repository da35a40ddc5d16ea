package com.jalvadex.wxd.ui.photopicker.crop;

/**
 * Ends a MonitoredTask: stops watching the activity and closes the progress dialog.
 */
class CancelTaskRunnable implements Runnable {

    final MonitoredTask task;

    CancelTaskRunnable(MonitoredTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.removeMonitor(task);
        if (task.progressDialog.getWindow() != null && task.progressDialog.isShowing()) {
            task.progressDialog.dismiss();
        }
    }
}
