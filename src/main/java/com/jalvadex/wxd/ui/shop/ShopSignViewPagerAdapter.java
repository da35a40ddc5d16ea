/*
 * Pager adapter that serves the viewer activity's prebuilt imageViews list directly. The page
 * count is the list size, each page's key object is its own view, and views are added to and
 * removed from the container as the pager asks.
 */
package com.jalvadex.wxd.ui.shop;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class ShopSignViewPagerAdapter extends PagerAdapter {

    final ShopSignViewActivity activity;

    ShopSignViewPagerAdapter(ShopSignViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // An identity match works because instantiateItem returns the view itself as the page key.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inserted as child 0; for an in-range position the modulo changes nothing,
        // for example 2 % 3 is 2.
        container.addView(
                activity.imageViews.get(position % activity.imageViews.size()),
                0);
        return activity.imageViews.get(position);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Any exception during removal is printed and swallowed, so destroying a page does not
        // crash the pager.
        try {
            container.removeView(activity.imageViews.get(position
                    % activity.imageViews.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
