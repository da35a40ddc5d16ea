package com.jalvadex.wxd.ui.statistics;

import java.util.TimerTask;

/**
 * Runs on the Timer thread, so all view work is posted to the host activity's UI thread.
 */
class ScrollToPageTask extends TimerTask {

  final StatisticsMainFragment fragment;

  ScrollToPageTask(StatisticsMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.getActivity().runOnUiThread(new ScrollToPageRunnable(this));
  }
}
