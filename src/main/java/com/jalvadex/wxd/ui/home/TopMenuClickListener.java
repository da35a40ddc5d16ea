package com.jalvadex.wxd.ui.home;

import android.view.View;

/**
 * Forwards every click on the title bar's menu button to the fragment's onTopMenuClick.
 */
final class TopMenuClickListener implements View.OnClickListener {
  final IndexMainFragment fragment;

  TopMenuClickListener(IndexMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onTopMenuClick();
  }
}
