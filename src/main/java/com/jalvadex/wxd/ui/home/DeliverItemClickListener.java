/*
 * Forwards a click to IndexMainFragment.onDeliverItemClick, holding the fragment it was built with
 * for its whole life.
 */
package com.jalvadex.wxd.ui.home;

import android.view.View;

final class DeliverItemClickListener implements View.OnClickListener {
  final IndexMainFragment fragment;

  DeliverItemClickListener(IndexMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view) {
    fragment.onDeliverItemClick();
  }
}
