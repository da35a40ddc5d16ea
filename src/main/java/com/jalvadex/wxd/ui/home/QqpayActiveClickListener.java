/*
 * Forwards a click to IndexMainFragment.onQqpayActiveClick, holding the fragment it was built with
 * for its whole life.
 */
package com.jalvadex.wxd.ui.home;

import android.view.View;

final class QqpayActiveClickListener implements View.OnClickListener {
  final IndexMainFragment fragment;

  QqpayActiveClickListener(IndexMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view) {
    fragment.onQqpayActiveClick();
  }
}
