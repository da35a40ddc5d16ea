/*
 * Pages a fixed list of prebuilt views through a ViewPager and, as its page-change listener,
 * highlights the dot in the guide activity's dots array that matches the selected page. Each
 * page's key object is the view itself, so isViewFromObject compares by reference. Scroll state
 * and scroll offset callbacks do nothing.
 */
package com.jalvadex.wxd.ui.homev2;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.jalvadex.wxd.R;

import java.util.List;

class GuidePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    final HomeGuideActivity activity;

    public GuidePagerAdapter(HomeGuideActivity activity,
            List pageViews) {
        super();
        this.activity = activity;
        this.pageViews = pageViews;
    }

    /**
     * Filled from the raw List given to the constructor; every element must be a View, because
     * instantiateItem adds it to the container.
     */
    private List<View> pageViews;

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        (container).addView(pageViews.get(position), 0);
        // Returning the view itself as the key lets isViewFromObject match it by identity.
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        (container).removeView(pageViews.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every other dot gets the plain drawable and the selected one the focused drawable. For
        // example, with three dots and position 1, only dots[1] ends up focused. dots needs more
        // than position entries.
        for (int i = 0; i < activity.dots.length; i++) {
            activity.dots[position].setBackgroundResource(R.drawable.page_indicator_focused);
            if (position != i) {
                activity.dots[i].setBackgroundResource(R.drawable.page_indicator);
            }
        }

    }

}
