/*
 * Binds the nine views of the goods list page into InsertGoodsFragment fields: the pull-to-refresh
 * list plus the loading, no-data and error panels. No listeners are attached here, because
 * InsertGoodsFragment.initList wires them after binding. reset nulls the same nine fields and runs
 * from the fragment's onDestroyView through ButterKnife.reset.
 */
package com.jalvadex.wxd.ui.findmore;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class InsertGoodsFragment$$ViewInjector {
  /**
   * source is the fragment's inflated root view, and every lookup is required, so the layout must
   * contain all nine views.
   */
  public static void inject(Finder finder, InsertGoodsFragment target, Object source) {
    target.pageFindList = (PullToRefreshListView) finder.findRequiredView(source, 2131427527, "field 'pageFindList'");
    target.pageDealLoading = (LinearLayout) finder.findRequiredView(source, 2131427934, "field 'pageDealLoading'");
    target.pageDealNodataTv = (TextView) finder.findRequiredView(source, 2131427937, "field 'pageDealNodataTv'");
    target.pageDealNodataBut = (Button) finder.findRequiredView(source, 2131427938, "field 'pageDealNodataBut'");
    target.pageDealNodataCommon = (LinearLayout) finder.findRequiredView(source, 2131427936, "field 'pageDealNodataCommon'");
    target.pageDealNodata = (LinearLayout) finder.findRequiredView(source, 2131427935, "field 'pageDealNodata'");
    target.pageDealErrBut = (Button) finder.findRequiredView(source, 2131427942, "field 'pageDealErrBut'");
    target.pageDealErr = (LinearLayout) finder.findRequiredView(source, 2131427941, "field 'pageDealErr'");
    target.includeListErrPage = (FrameLayout) finder.findRequiredView(source, 2131427933, "field 'includeListErrPage'");
  }
  /**
   * Clears each field inject assigned, so the fragment keeps no references to a destroyed view
   * tree.
   */
  public static void reset(InsertGoodsFragment target) {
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
