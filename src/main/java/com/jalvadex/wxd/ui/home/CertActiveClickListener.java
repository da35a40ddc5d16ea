/*
 * Forwards a click to IndexMainFragment.onCertActiveClick, holding the fragment it was built with
 * for its whole life.
 */
package com.jalvadex.wxd.ui.home;

import android.view.View;

final class CertActiveClickListener implements View.OnClickListener {
  final IndexMainFragment fragment;

  CertActiveClickListener(IndexMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view) {
    fragment.onCertActiveClick();
  }
}
