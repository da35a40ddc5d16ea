/*
 * Shows summary statistics in a tabbed pager under a period chooser. A period, from the menu
 * dialog or a lifecycle callback, maps to a time-filter string that loadSummary receives.
 * showDeals takes a ShopDealSum and rebuilds the pager while keeping the current tab. onEvent can
 * ask for a page by index: it stores pendingPage, and the next showDeals starts a 500 ms timer
 * that scrolls the pager there on the UI thread.
 */
package com.jalvadex.wxd.ui.statistics;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.other.model.ShopDealSum;
import com.jalvadex.wxd.ui.base.SlidingMenuContentFragment;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.dialog.Dialogs;
import com.jalvadex.wxd.ui.statistics.adapter.StatsPagerAdapter;
import com.jalvadex.wxd.ui.statistics.cache.StatisticsCacheManager;
import com.jalvadex.wxd.ui.statistics.cache.StatisticsPeriod;

import java.util.Timer;
import java.util.TimerTask;

public class StatisticsMainFragment extends SlidingMenuContentFragment {

  @InjectView(R.id.statistics_main_view_pager) ViewPager statistics_main_view_pager;
  @InjectView(R.id.statistics_main_tabstrip) PagerSlidingTabStrip statistics_main_tabstrip;

  StatsPagerAdapter pagerAdapter;
  MainPageChangeListener pageChangeListener;

  /**
   * Built on the first menu click and reused; loadPeriod dismisses it after a choice.
   */
  AlertDialog periodDialog;
  // Page to scroll to after the next data load, or -1 for none.
  int pendingPage = -1;
  /**
   * The two flags pass state between them: onShow turns active into pending after clearing the
   * sliding menu's ignored views, and onHide turns pending back into active after telling the menu
   * to ignore the pager.
   */
  private boolean tabActive = false;
  private boolean tabPending = false;

  private void createPeriodDialog() {
    Button lastDayButton = Dialogs.createButton(activity, "最近1天", new MainLastDayClickListener(this));
    Button last3DayButton = Dialogs.createButton(activity, "最近3天", new MainLast3DayClickListener(this));
    Button last7DayButton = Dialogs.createButton(activity, "最近7天", new MainLast7DayClickListener(this));
    Button last30DayButton = Dialogs.createButton(activity, "最近30天", new MainThisMonthClickListener(this));
    this.periodDialog = Dialogs.showDialogWithButtons(activity, lastDayButton, last3DayButton, last7DayButton, last30DayButton);
  }

  /**
   * No default branch, so a period without a case loads nothing. ThisMonth sends "ftime>-30", the
   * filter that the 30-day button's label names.
   */
  void loadPeriod(StatisticsPeriod period) {
    switch (period) {
      case LastDay:
        loadData("ftime:{last}");
        this.setRightText("最近一天 ▼");
        break;
      case Last3Day:
        loadData("ftime>-3");
        this.setRightText("最近三天 ▼");
        break;
      case Last7Day:
        loadData("ftime>-7");
        this.setRightText("最近七天 ▼");
        break;
      case ThisWeek:
        loadData("ftime>{thisWeek}");
        this.setRightText("本周 ▼");
        break;
      case ThisMonth:
        loadData("ftime>-30");
        this.setRightText("最近30天 ▼");
        break;
    }

    if(periodDialog != null && periodDialog.isShowing()) {
      periodDialog.dismiss();
    }
  }

  /**
   * Unlike the detail activity, this passes getActivity() as the first argument and the fragment
   * as the third.
   */
  private void loadData(String timeFilter) {
    StatisticsCacheManager.getInstance().loadSummary(this.getActivity(), timeFilter, this);
  }

  @Override
  public void onShow() {
    if (tabActive) {
      getSlidingMenu().clearIgnoredViews();
      tabActive = false;
      tabPending = true;
    }
  }

  @Override
  public void onHide() {
    if(!isHidden() && tabPending) {
      getSlidingMenu().addIgnoredView(statistics_main_view_pager);
      tabActive = true;
      tabPending = false;
    }

    super.onHide();
  }

  public String getTitleText() {
    return "数据统计";
  }

  public String getDefaultPeriodLabel() {
    return "最近一天 ▼";
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.stats_summary_page, null);
  }

  /**
   * onViewReady asks for LastDay while onViewCreated asks for Last7Day; each call starts its own
   * load.
   */
  @Override
  public void onViewReady(View view) {
    loadPeriod(StatisticsPeriod.LastDay);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadPeriod(StatisticsPeriod.Last7Day);
  }

  /**
   * Each call replaces the adapter and page-change listener, so the tab strip is bound to the
   * pager again every time.
   */
  public void showDeals(ShopDealSum sums, StatisticsPeriod period) {
    // Index 0 stands for "no previous adapter" and also for "was on the first tab"; in both cases
    // no page is restored.
    int pageIndex = 0;
    if(pagerAdapter != null) {
      pageIndex = statistics_main_view_pager.getCurrentItem();
    }
    pagerAdapter = new StatsPagerAdapter(getActivity(), sums, period);
    statistics_main_view_pager.setAdapter(pagerAdapter);
    // Keeps two pages on each side of the current one alive while swiping.
    statistics_main_view_pager.setOffscreenPageLimit(2);
    statistics_main_tabstrip.setViewPager(statistics_main_view_pager);
    pageChangeListener = new MainPageChangeListener(this);
    statistics_main_tabstrip.setOnPageChangeListener(pageChangeListener);

    // Restores the tab without animation, so replacing the adapter does not send the user back to
    // the first tab.
    if(pageIndex != 0) {
      statistics_main_view_pager.setCurrentItem(pageIndex, false);
    }

    // Example: onEvent(2) sets pendingPage to 2; 500 ms after this load the pager animates to page
    // 2 and pendingPage returns to -1.
    if(pendingPage != -1) {
      final Timer timer = new Timer();
      final ScrollToPageTask task = new ScrollToPageTask(this);
      timer.schedule(new TimerTask() {
        @Override
        public void run() {
          try {
            task.run();
          } finally {
            // Cancelling in finally stops the one-shot Timer's thread even if the scroll task
            // throws.
            timer.cancel();
          }
        }
      }, 500);
    }
  }

  /**
   * args[0] must be an Integer, or the cast throws ClassCastException. An empty or null args array
   * changes nothing.
   */
  @Override
  public void onEvent(Object... args) {
    if(args != null && args.length != 0) {
      this.pendingPage = (Integer)args[0];

      // When firstCreate is set nothing reloads here; the pending page waits for the next
      // showDeals.
      if(!firstCreate) {
        loadPeriod(StatisticsPeriod.LastDay);
      }
    }
  }

  /**
   * Always returns the one-day label, whichever period is loaded.
   */
  @Override
  public Object getMenuTitle() {
    return getDefaultPeriodLabel();
  }

  @Override
  public void onMenuClick() {
    if(periodDialog == null) {
      createPeriodDialog();
    }

    if(!periodDialog.isShowing()) {
      periodDialog.show();
    }
  }

  @Override
  public boolean isMenuVisible() {
    return true;
  }

  @Override
  public boolean isTitleBarVisible() {
    return true;
  }

  @Override
  public TitleBarType getTitleBarType() {
    return TitleBarType.TypeBack;
  }

  @Override
  public Class getLeftMenuClass() {
    return null;
  }

  @Override
  public boolean isShareEnabled() {
    return true;
  }

  public Object getTitleValue() {
    return getTitleText();
  }
}
