/*
 * Hosts the statistics main fragment: it sets the container layout and, on first creation only,
 * adds a new StatisticsMainFragment to the container.
 */
package com.jalvadex.wxd.ui.statistics;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.wxd.R;

public class StatisticsMainActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.statistics_main_activity);
    // On recreation the fragment manager restores the existing fragment, so adding one here would
    // stack a duplicate.
    if (savedInstanceState != null) return;
    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
    StatisticsMainFragment f = new StatisticsMainFragment();

    transaction.add(R.id.statistics_main_container, f);
    transaction.commit();
  }
}
