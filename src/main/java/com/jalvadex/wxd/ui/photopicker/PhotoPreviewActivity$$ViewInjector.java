/*
 * Binds and unbinds PhotoPreviewActivity's pager view: inject uses the Finder to look up the
 * required view with the given id and casts it to ViewPager, and reset sets the field back to
 * null.
 */
package com.jalvadex.wxd.ui.photopicker;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife.Finder;

public class PhotoPreviewActivity$$ViewInjector
{
  public static void inject(Finder paramFinder, PhotoPreviewActivity paramPhotoPreviewActivity, Object paramObject)
  {
    paramPhotoPreviewActivity.mViewPager = ((ViewPager)paramFinder.findRequiredView(paramObject, 2131427619, "field 'mViewPager'"));
  }

  public static void reset(PhotoPreviewActivity paramPhotoPreviewActivity)
  {
    paramPhotoPreviewActivity.mViewPager = null;
  }
}
