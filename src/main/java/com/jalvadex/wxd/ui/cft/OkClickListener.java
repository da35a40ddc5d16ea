/*
 * Forwards a click on the OK button to the target activity's performOkButton.
 */
package com.jalvadex.wxd.ui.cft;

import android.view.View;

final class OkClickListener implements android.view.View.OnClickListener { private final com.jalvadex.wxd.ui.cft.BindingCFTActivity target;

  OkClickListener(com.jalvadex.wxd.ui.cft.BindingCFTActivity target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    target.performOkButton();
  }
}
