package com.jalvadex.wxd.ui.findmore;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Binds and releases the views of the fragment's layout for ButterKnife.
 */
public class InsertMarketGoodsFragment$$ViewInjector {
  /**
   * Each view is required. If an id is absent from source, injection fails and names the quoted
   * field. All nine fields are set here.
   */
  public static void inject(Finder finder, final InsertMarketGoodsFragment target, Object source) {
    target.pageFindList = (PullToRefreshListView) finder.findRequiredView(source, 2131427545, "field 'pageFindList'");
    target.pageDealLoading = (LinearLayout) finder.findRequiredView(source, 2131427971, "field 'pageDealLoading'");
    target.pageDealNodataTv = (TextView) finder.findRequiredView(source, 2131427974, "field 'pageDealNodataTv'");
    target.pageDealNodataBut = (Button) finder.findRequiredView(source, 2131427975, "field 'pageDealNodataBut'");
    target.pageDealNodataCommon = (LinearLayout) finder.findRequiredView(source, 2131427973, "field 'pageDealNodataCommon'");
    target.pageDealNodata = (LinearLayout) finder.findRequiredView(source, 2131427972, "field 'pageDealNodata'");
    target.pageDealErrBut = (Button) finder.findRequiredView(source, 2131427979, "field 'pageDealErrBut'");
    target.pageDealErr = (LinearLayout) finder.findRequiredView(source, 2131427978, "field 'pageDealErr'");
    target.includeListErrPage = (FrameLayout) finder.findRequiredView(source, 2131427970, "field 'includeListErrPage'");
  }

  /**
   * Clears every field set by inject, so the fragment holds no views after its view is destroyed.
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
