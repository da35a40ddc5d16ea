/*
 * Forwards each click on its view to PromoteMainFragment.onFenxiaoClick, which must therefore stay
 * visible within this package.
 */
package com.jalvadex.wxd.ui.promote;

import android.view.View;

final class FenxiaoClickListener implements View.OnClickListener {
  final com.jalvadex.wxd.ui.promote.PromoteMainFragment target;

  FenxiaoClickListener(com.jalvadex.wxd.ui.promote.PromoteMainFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.onFenxiaoClick();
  }
}
