/*
 * Forwards a click to IndexMainFragment.onCertVerifyingClick, holding the fragment it was built
 * with for its whole life.
 */
package com.jalvadex.wxd.ui.home;

import android.view.View;

final class CertVerifyingClickListener implements View.OnClickListener {
  final IndexMainFragment fragment;

  CertVerifyingClickListener(IndexMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view) {
    fragment.onCertVerifyingClick();
  }
}
