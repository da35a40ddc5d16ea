/*
 * Binds three views of a ShopSignViewActivity by id from the given source: the submit text, the
 * image pager and the page-index text. The reset method clears those same three fields back to
 * null.
 */
package com.jalvadex.wxd.ui.shop;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class ShopSignViewActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.shop.ShopSignViewActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted text names the field in that
    // error message.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = (TextView) view;
    view = finder.findRequiredView(source, R.id.image_pager, "field 'image_paper'");
    target.image_paper = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tv_index'");
    target.tv_index = (TextView) view;
  }

  public static void reset(com.jalvadex.wxd.ui.shop.ShopSignViewActivity target) {
    target.tv_submit = null;
    target.image_paper = null;
    target.tv_index = null;
  }
}
