/*
 * Opens the adapter's current jump URL when the top banner is tapped. While the URL is null or
 * empty a tap does nothing, which matches the plain banner style PayDataObserver uses in that
 * case.
 */
package com.jalvadex.wxd.ui.pay;

import android.view.View;

import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;

class TopTextClickListener implements View.OnClickListener {
    final PayMainFragment fragment;

    TopTextClickListener(PayMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isNotEmpty(fragment.adapter.getJumpUrl())) {
            UrlJumper.open(fragment.activity, fragment.adapter.getJumpUrl(), true);
        }
    }
}
