/*
 * Binds the nine view fields of InsertMarketGoodsFragment from an inflated view tree and clears
 * them again. ButterKnife.inject reaches inject after onCreateView inflates the layout, and
 * ButterKnife.reset reaches reset from onDestroyView, so the fields can only be used between those
 * two calls.
 */
package com.jalvadex.wxd.ui.findmore;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class InsertMarketGoodsFragment$$ViewInjector {
  /**
   * Every lookup is required: findRequiredView fails with the quoted field description when an id
   * is absent from source, so the layout must contain all nine ids. Each result is cast to its
   * field's type, so a view of a different class throws ClassCastException.
   */
  public static void inject(Finder finder, final InsertMarketGoodsFragment target, Object source) {
    target.pageFindList = (PullToRefreshListView) finder.findRequiredView(source, R.id.page_find_list, "field 'pageFindList'");
    target.pageDealLoading = (LinearLayout) finder.findRequiredView(source, R.id.page_deal_loading, "field 'pageDealLoading'");
    target.pageDealNodataTv = (TextView) finder.findRequiredView(source, R.id.page_deal_nodata_tv, "field 'pageDealNodataTv'");
    target.pageDealNodataBut = (Button) finder.findRequiredView(source, R.id.page_deal_nodata_but, "field 'pageDealNodataBut'");
    target.pageDealNodataCommon = (LinearLayout) finder.findRequiredView(source, R.id.page_deal_nodata_common, "field 'pageDealNodataCommon'");
    target.pageDealNodata = (LinearLayout) finder.findRequiredView(source, R.id.page_deal_nodata, "field 'pageDealNodata'");
    target.pageDealErrBut = (Button) finder.findRequiredView(source, R.id.page_deal_err_but, "field 'pageDealErrBut'");
    target.pageDealErr = (LinearLayout) finder.findRequiredView(source, R.id.page_deal_err, "field 'pageDealErr'");
    target.includeListErrPage = (FrameLayout) finder.findRequiredView(source, R.id.include_list_err_page, "field 'includeListErrPage'");
  }

  /**
   * Nulls every field so the fragment holds no views after its view is gone; any access before the
   * next inject sees null.
   */
  public static void reset(InsertMarketGoodsFragment target) {
    target.pageFindList = null;
    target.pageDealLoading = null;
    target.pageDealNodataTv = null;
    target.pageDealNodataBut = null;
    target.pageDealNodataCommon = null;
    target.pageDealNodata = null;
    target.pageDealErrBut = null;
    target.pageDealErr = null;
    target.includeListErrPage = null;
  }
}
