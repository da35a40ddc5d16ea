/*
 * Click listener that forwards every click on its view to initTitleBar() on the HomeMenuFragment
 * it was created with.
 */
package com.jalvadex.wxd.ui.home;

import android.view.View;

final class HomeMenuTitleBarListener implements View.OnClickListener {
    final HomeMenuFragment this$0;

    HomeMenuTitleBarListener(HomeMenuFragment homeMenuFragment) {
        this.this$0 = homeMenuFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.this$0.initTitleBar();
    }
}
