/*
 * Binds and clears the view fields of InsertProxyGoodsFragment. inject looks up each view by id
 * inside source through the ButterKnife Finder and casts it to the field's type, while reset sets
 * every such field back to null. The fragment reaches these through ButterKnife.inject in
 * onCreateView and ButterKnife.reset in onDestroyView, so the fields are only usable between those
 * two calls.
 */
package com.jalvadex.wxd.ui.findmore;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class InsertProxyGoodsFragment$$ViewInjector
{
    /**
     * findRequiredView fails rather than returning null when the id is absent, and the quoted text
     * names the field in that failure; a view of another class makes the cast throw.
     */
    public static void inject(final ButterKnife.Finder finder, final InsertProxyGoodsFragment insertProxyGoodsFragment, final Object source) {
        insertProxyGoodsFragment.pageFindList = (PullToRefreshListView)finder.findRequiredView(source, 2131427527, "field 'pageFindList'");
        insertProxyGoodsFragment.pageDealLoading = (LinearLayout)finder.findRequiredView(source, 2131427934, "field 'pageDealLoading'");
        insertProxyGoodsFragment.pageDealNodataTv = (TextView)finder.findRequiredView(source, 2131427937, "field 'pageDealNodataTv'");
        insertProxyGoodsFragment.pageDealNodataBut = (Button)finder.findRequiredView(source, 2131427938, "field 'pageDealNodataBut'");
        insertProxyGoodsFragment.pageDealNodataCommon = (LinearLayout)finder.findRequiredView(source, 2131427936, "field 'pageDealNodataCommon'");
        insertProxyGoodsFragment.pageDealNodata = (LinearLayout)finder.findRequiredView(source, 2131427935, "field 'pageDealNodata'");
        insertProxyGoodsFragment.pageDealErrBut = (Button)finder.findRequiredView(source, 2131427942, "field 'pageDealErrBut'");
        insertProxyGoodsFragment.pageDealErr = (LinearLayout)finder.findRequiredView(source, 2131427941, "field 'pageDealErr'");
        insertProxyGoodsFragment.includeListErrPage = (FrameLayout)finder.findRequiredView(source, 2131427933, "field 'includeListErrPage'");
    }

    /**
     * After this the fragment no longer keeps the destroyed view hierarchy reachable through these
     * fields.
     */
    public static void reset(final InsertProxyGoodsFragment insertProxyGoodsFragment) {
        insertProxyGoodsFragment.pageFindList = null;
        insertProxyGoodsFragment.pageDealLoading = null;
        insertProxyGoodsFragment.pageDealNodataTv = null;
        insertProxyGoodsFragment.pageDealNodataBut = null;
        insertProxyGoodsFragment.pageDealNodataCommon = null;
        insertProxyGoodsFragment.pageDealNodata = null;
        insertProxyGoodsFragment.pageDealErrBut = null;
        insertProxyGoodsFragment.pageDealErr = null;
        insertProxyGoodsFragment.includeListErrPage = null;
    }
}
