/*
 * Carries progress values to the UI thread and sets the dialog's progress bar to the first one, a
 * percentage worked out in downloadApk.
 */
package com.jalvadex.wxd.ui.settings.update;

class ProgressRunnable implements Runnable {
    final ApkDownloader owner;
    final Integer[]     values;

    ProgressRunnable(ApkDownloader owner, Integer[] values) {
        this.owner = owner;
        this.values = values;
    }

    @Override
    public void run() {
        owner.owner.progressBar.setProgress(values[0]);
    }
}
