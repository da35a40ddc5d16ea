/*
 * Click listener that forwards every click on its view to onMenuClick() on the IndexMainFragment
 * it was created with.
 */
package com.jalvadex.wxd.ui.home;

import android.view.View;

final class IndexScanClickListener implements View.OnClickListener {
    final IndexMainFragment this$0;

    IndexScanClickListener(IndexMainFragment indexMainFragment) {
        this.this$0 = indexMainFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.this$0.onMenuClick();
    }
}
