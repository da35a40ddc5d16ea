/*
 * Timer task that runs off the UI thread and posts a ScrollToPageRunnable to it; it does nothing
 * once the fragment has no activity, because getActivity returns null after detach.
 */
package com.jalvadex.wxd.ui.statistics;

import android.app.Activity;

import java.util.TimerTask;

class ScrollToPageTask extends TimerTask {

  final StatisticsMainFragment fragment;

  ScrollToPageTask(StatisticsMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    Activity activity = fragment.getActivity();
    if (activity == null) {
      return;
    }
    activity.runOnUiThread(new ScrollToPageRunnable(this));
  }
}
