/*
 * Click listener that calls getSlidingMenu() on its HomeMenuFragment for each click and ignores
 * the returned value.
 */
package com.jalvadex.wxd.ui.home;

import android.view.View;

final class HomeMenuSlidingListener implements View.OnClickListener {
    final HomeMenuFragment this$0;

    HomeMenuSlidingListener(HomeMenuFragment homeMenuFragment) {
        this.this$0 = homeMenuFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.this$0.getSlidingMenu();
    }
}
