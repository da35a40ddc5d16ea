/*
 * Forwards a click to IndexMainFragment.onShopLogoClick, holding the fragment it was built with
 * for its whole life.
 */
package com.jalvadex.wxd.ui.home;

import android.view.View;

final class ShopLogoClickListener implements View.OnClickListener {
  final IndexMainFragment fragment;

  ShopLogoClickListener(IndexMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(
    View view) {
    fragment.onShopLogoClick();
  }
}
