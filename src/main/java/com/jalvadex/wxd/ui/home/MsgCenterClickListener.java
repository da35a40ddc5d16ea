/*
 * Forwards a click to IndexMainFragment.onMsgCenterClick, holding the fragment it was built with
 * for its whole life.
 */
package com.jalvadex.wxd.ui.home;

import android.view.View;

final class MsgCenterClickListener implements View.OnClickListener {
  final IndexMainFragment fragment;

  MsgCenterClickListener(IndexMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view) {
    fragment.onMsgCenterClick();
  }
}
