/*
 * Page-change listener that keeps the viewer's position label in step with the selected page;
 * scroll events are ignored.
 */
package com.jalvadex.wxd.ui.shop;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class ShopSignViewPageListener implements OnPageChangeListener {

    final ShopSignViewActivity activity;

    ShopSignViewPageListener(ShopSignViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int pisition) {
        // Positions are zero-based, so selecting the first of three images shows 1 / 3.
        activity.tv_index.setText((pisition + 1) + " / "
                + activity.imageViews.size());
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

}
