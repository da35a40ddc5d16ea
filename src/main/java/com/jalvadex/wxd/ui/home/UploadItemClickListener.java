/*
 * Forwards a click to IndexMainFragment.onAddItemClick, holding the fragment it was built with for
 * its whole life.
 */
package com.jalvadex.wxd.ui.home;

import android.view.View;

final class UploadItemClickListener implements View.OnClickListener {
  final IndexMainFragment fragment;

  UploadItemClickListener(IndexMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view) {
    fragment.onAddItemClick();
  }
}
