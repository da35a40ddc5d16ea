/*
 * Binds SelectItemLimitTimeActivity's layout views to its fields and wires its two click handlers.
 * inject finds each view by id and casts it to the field type. For the search button and the OK
 * bar it also attaches SearchClickListener and CloseClickListener, which call onSearchClicked and
 * onOkClicked. reset returns all sixteen fields to null.
 */
package com.jalvadex.wxd.ui.promote.limittime;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.base.ui.view.ZHorizontalListView;
import com.jalvadex.base.ui.view.ZLinearLayout;

public class SelectItemLimitTimeActivity$$ViewInjector {
    /**
     * Each lookup fails with the quoted field text if the id is missing from source, and a view of
     * the wrong class fails its cast, so these types must match the layout.
     */
    public static void inject(Finder finder, final com.jalvadex.wxd.ui.promote.limittime.SelectItemLimitTimeActivity target, Object source) {
        target.limit_time_select_search_edit = (EditText) finder.findRequiredView(source, 2131427641, "field 'limit_time_select_search_edit'");
        // view is reused for the two lookups that also need a listener, so the uncast view can be
        // passed to setOnClickListener.
        View view;
        view = finder.findRequiredView(source, 2131427643, "field 'limit_time_select_search_but' and method 'perform_limit_time_select_search_but'");
        target.limit_time_select_search_but = (Button) view;
        // The listener holds target, so a tap calls onSearchClicked on this activity instance.
        view.setOnClickListener(new SearchClickListener(target));
        // include_list_err_page is kept as a plain View, since SoftInputChangeListener only
        // toggles its visibility.
        target.include_list_err_page = finder.findRequiredView(source, 2131427933, "field 'include_list_err_page'");
        target.page_deal_loading = (LinearLayout) finder.findRequiredView(source, 2131427934, "field 'page_deal_loading'");
        target.page_deal_nodata = (LinearLayout) finder.findRequiredView(source, 2131427935, "field 'page_deal_nodata'");
        target.page_deal_nodata_common = finder.findRequiredView(source, 2131427936, "field 'page_deal_nodata_common'");
        target.page_deal_nodata_limit_time = finder.findRequiredView(source, 2131427939, "field 'page_deal_nodata_limit_time'");
        target.page_deal_err = (LinearLayout) finder.findRequiredView(source, 2131427941, "field 'page_deal_err'");
        target.page_deal_nodata_tv = (TextView) finder.findRequiredView(source, 2131427937, "field 'page_deal_nodata_tv'");
        target.limittime_add_root = (ZLinearLayout) finder.findRequiredView(source, 2131427633, "field 'limittime_add_root'");
        target.limit_time_select_ListView = (PullToRefreshListView) finder.findRequiredView(source, 2131427644, "field 'limit_time_select_ListView'");
        target.limit_time_select_bottom = (LinearLayout) finder.findRequiredView(source, 2131427645, "field 'limit_time_select_bottom'");
        target.limit_time_select_selimgs = (ZHorizontalListView) finder.findRequiredView(source, 2131427646, "field 'limit_time_select_selimgs'");
        // The OK bar is a RelativeLayout, not a button. Setting a click listener is what makes the
        // whole bar tappable.
        view = finder.findRequiredView(source, 2131427530, "field 'limit_time_select_ok' and method 'perform_limit_time_select_ok'");
        target.limit_time_select_ok = (RelativeLayout) view;
        view.setOnClickListener(new CloseClickListener(target));
        target.limit_time_select_ok_but = (TextView) finder.findRequiredView(source, 2131427647, "field 'limit_time_select_ok_but'");
        target.limit_time_select_search_del = (ImageButton) finder.findRequiredView(source, 2131427642, "field 'limit_time_select_search_del'");
    }

    /**
     * Only the fields are cleared; the listeners set in inject stay on their views.
     */
    public static void reset(com.jalvadex.wxd.ui.promote.limittime.SelectItemLimitTimeActivity target) {
        target.limit_time_select_search_edit = null;
        target.limit_time_select_search_but = null;
        target.include_list_err_page = null;
        target.page_deal_loading = null;
        target.page_deal_nodata = null;
        target.page_deal_nodata_common = null;
        target.page_deal_nodata_limit_time = null;
        target.page_deal_err = null;
        target.page_deal_nodata_tv = null;
        target.limittime_add_root = null;
        target.limit_time_select_ListView = null;
        target.limit_time_select_bottom = null;
        target.limit_time_select_selimgs = null;
        target.limit_time_select_ok = null;
        target.limit_time_select_ok_but = null;
        target.limit_time_select_search_del = null;
    }
}
