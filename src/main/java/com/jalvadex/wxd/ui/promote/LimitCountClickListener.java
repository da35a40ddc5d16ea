/*
 * Forwards each click on its view to PromoteMainFragment.onLimitCountClick, which must therefore
 * stay visible within this package.
 */
package com.jalvadex.wxd.ui.promote;

import android.view.View;

final class LimitCountClickListener implements View.OnClickListener {
  final com.jalvadex.wxd.ui.promote.PromoteMainFragment target;

  LimitCountClickListener(com.jalvadex.wxd.ui.promote.PromoteMainFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.onLimitCountClick();
  }
}
