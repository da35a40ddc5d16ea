/*
 * Runs on the UI thread, animating the main fragment's pager to pendingPage and then resetting it
 * to -1, so each request scrolls only once.
 */
package com.jalvadex.wxd.ui.statistics;

class ScrollToPageRunnable implements Runnable {

  final ScrollToPageTask task;

  ScrollToPageRunnable(ScrollToPageTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.fragment.statistics_main_view_pager.setCurrentItem(task.fragment.pendingPage, true);
    task.fragment.pendingPage = -1;
  }
}
