/*
 * Forwards each click on its view to PromoteMainFragment.onWaitClick, which must therefore stay
 * visible within this package.
 */
package com.jalvadex.wxd.ui.promote;

import android.view.View;

final class WaitClickListener implements View.OnClickListener {
  final com.jalvadex.wxd.ui.promote.PromoteMainFragment target;

  WaitClickListener(com.jalvadex.wxd.ui.promote.PromoteMainFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.onWaitClick();
  }
}
