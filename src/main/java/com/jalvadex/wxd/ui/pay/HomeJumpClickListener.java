/*
 * Click handler for the empty-state action button; it opens the app's home tab link through
 * UrlJumper in the fragment's activity.
 */
package com.jalvadex.wxd.ui.pay;

import android.view.View;

import com.jalvadex.wxd.ui.common.jump.UrlJumper;

class HomeJumpClickListener implements View.OnClickListener {
    final PayMainFragment fragment;

    HomeJumpClickListener(PayMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        UrlJumper.open(fragment.activity, "wxd://jump/home/tab1");
    }

}
