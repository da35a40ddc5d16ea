/*
 * Lists the existing tiered-price promotions in a pull-to-refresh list and starts creating new
 * ones. onCreate attaches a LimitCountAdapter to the list, binds ListStateViews to the window's
 * decor view, the list and the adapter, and observes the adapter with a ListDataObserver. The add
 * menu opens item selection for the PiFaJia promotion type, and a result code of -3 from a child
 * screen, as AddEditLimitCountActivity sets after saving or deleting, reloads the list from the
 * top.
 */
package com.jalvadex.wxd.ui.promote.limitcount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.ListStateViews;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.promote.limitcount.adapter.LimitCountAdapter;
import com.jalvadex.wxd.ui.promote.limittime.PromotionType;
import com.jalvadex.wxd.ui.promote.limittime.SelectItemLimitTimeActivity;

public class LimitCountMainActivity extends TopZActivity {

    LimitCountAdapter adapter;

    @InjectView(R.id.page_deal_loading)
    LinearLayout page_deal_loading;
    @InjectView(R.id.page_deal_nodata)
    LinearLayout page_deal_nodata;
    @InjectView(R.id.page_deal_nodata_common)
    View page_deal_nodata_common;
    @InjectView(R.id.page_deal_nodata_limit_time)
    View page_deal_nodata_limit_time;
    @InjectView(R.id.page_deal_err)
    LinearLayout page_deal_err;
    @InjectView(R.id.page_deal_nodata_tv)
    TextView page_deal_nodata_tv;
    @InjectView(R.id.pull_refresh_ListView)
    PullToRefreshListView pull_refresh_ListView;

    public String getTitleText() {
        return "阶梯价管理";
    }

    @Override
    public Object getMenuTitle() {
        return getAddText();
    }

    /**
     * Starts item selection tagged with PromotionType.PiFaJia instead of opening the edit screen
     * directly.
     */
    @Override
    public void onMenuClick() {
        SelectItemLimitTimeActivity.start(activity, PromotionType.PiFaJia, 1);
    }

    public String getAddText() {
        return "添加";
    }

    @Override
    public boolean isShareEnabled() {
        return true;
    }

    /**
     * Only result -3 reloads: the mode is set to pull-from-start first so setRefreshing runs a
     * refresh from the top; any other result, including a cancelled edit, leaves the list as it
     * is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == -3) {
            pull_refresh_ListView.setMode(Mode.PULL_FROM_START);
            pull_refresh_ListView.setRefreshing(true);
        }
    }

    ListStateViews pageStateController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lt_limitcount_main);

        // pull_refresh_ListView must already be bound here; the same adapter is then given to
        // ListStateViews and observed below.
        adapter = new LimitCountAdapter(activity, pull_refresh_ListView);
        pull_refresh_ListView.setAdapter(adapter);

        pageStateController = new ListStateViews();
        pageStateController.bindRefresh(getWindow().getDecorView(), pull_refresh_ListView, adapter);

        pageStateController.showState(R.id.page_deal_nodata_limit_count);

        adapter.registerDataSetObserver(new ListDataObserver(this));
    }

    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeBack;
    }

    @Override
    public Class getLeftMenuClass() {
        return null;
    }

    /**
     * Returns true here, while AddEditLimitCountActivity hides its title bar.
     */
    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    public Object getActionBarTitle() {
        return getTitleText();
    }
}
