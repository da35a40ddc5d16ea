/*
 * Binds the container, tab strip and pager fields of DealMainFragment by resource id through the
 * Finder, failing if any of them is missing. reset nulls the same three fields again.
 */
package com.jalvadex.wxd.ui.deal;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.ButterKnife.Finder;

import com.astuetz.PagerSlidingTabStrip;

public class DealMainFragment$$ViewInjector
{
    public static void inject(Finder finder, final DealMainFragment target, Object source)
    {
        target.deal_main_lay = (FrameLayout) finder.findRequiredView(source, 2131427790, "field \'deal_main_lay\'");
        target.deal_main_tabstrip = (PagerSlidingTabStrip) finder.findRequiredView(source, 2131427791, "field \'deal_main_tabstrip\'");
        target.deal_main_view_pager = (ViewPager) finder.findRequiredView(source, 2131427792, "field \'deal_main_view_pager\'");
    }
    
    public static void reset(DealMainFragment target)
    {
        target.deal_main_lay = null;
        target.deal_main_tabstrip = null;
        target.deal_main_view_pager = null;
    }
}
