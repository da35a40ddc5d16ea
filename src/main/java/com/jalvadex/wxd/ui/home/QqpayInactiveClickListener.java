/*
 * Forwards a click to IndexMainFragment.onQqpayInactiveClick, holding the fragment it was built
 * with for its whole life.
 */
package com.jalvadex.wxd.ui.home;

import android.view.View;

final class QqpayInactiveClickListener implements View.OnClickListener {
  final IndexMainFragment fragment;

  QqpayInactiveClickListener(IndexMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view) {
    fragment.onQqpayInactiveClick();
  }
}
