/*
 * Binds HomeGuideActivity's pager and dot container to their layout views by ID; findRequiredView
 * fails with the given description when an ID is missing, and reset drops both references.
 */
package com.jalvadex.wxd.ui.homev2;

import com.jalvadex.wxd.R;

public class HomeGuideActivity$$ViewInjector
{
  public static void inject ( butterknife.ButterKnife.Finder finder, final com.jalvadex.wxd.ui.homev2.HomeGuideActivity target, Object source )
  {
        target.viewPager = (android.support.v4.view.ViewPager) finder.findRequiredView( source, R.id.vp_home_guide_guideViewPager, "field 'viewPager'" );
        target.viewGroup = (android.widget.LinearLayout) finder.findRequiredView( source, R.id.ll_home_guide_viewGroup, "field 'viewGroup'" );

  }

  public static void reset (com.jalvadex.wxd.ui.homev2.HomeGuideActivity target)
  {
        target.viewPager = null;
        target.viewGroup = null;

  }
}
