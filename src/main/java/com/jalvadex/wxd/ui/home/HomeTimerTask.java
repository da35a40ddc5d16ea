/*
 * TimerTask that runs on the timer's thread and hands its work to the activity's UI thread through
 * runOnUiThread.
 */
package com.jalvadex.wxd.ui.home;

import java.util.TimerTask;

class HomeTimerTask extends TimerTask {
    final HomeActivity this$0;

    HomeTimerTask(HomeActivity homeActivity) {
        this.this$0 = homeActivity;
    }

    @Override
    public void run() {
        this.this$0.runOnUiThread(new HomeTimerUiTask(this));
    }
}
