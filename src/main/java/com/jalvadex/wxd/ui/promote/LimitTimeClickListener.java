/*
 * Forwards each click on its view to PromoteMainFragment.onLimitTimeClick, which must therefore
 * stay visible within this package.
 */
package com.jalvadex.wxd.ui.promote;

import android.view.View;

final class LimitTimeClickListener implements View.OnClickListener {
  final com.jalvadex.wxd.ui.promote.PromoteMainFragment target;

  LimitTimeClickListener(com.jalvadex.wxd.ui.promote.PromoteMainFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.onLimitTimeClick();
  }
}
