/*
 * On inject, binds AboutUsActivity's version TextView by view id. On reset, clears it.
 * ButterKnife's findRequiredView raises an error if the view is absent.
 */
package com.jalvadex.wxd.ui.settings;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class AboutUsActivity$$ViewInjector
{
   public static void inject(Finder finder, final AboutUsActivity target, Object source)
   {
     target.aboutus_version_textView = ((TextView)finder.findRequiredView(source, 2131427368, "field 'aboutus_version_textView'"));
   }

   public static void reset(AboutUsActivity target)
   {
     target.aboutus_version_textView = null;
   }
}
