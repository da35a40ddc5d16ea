/*
 * Home index page that builds its banner, seller menu, buyer menu and statistics panels from data
 * held by the host HomeV2ActivityBase. A title bar menu button starts CaptureActivity and opens
 * the returned code. The host must implement HomeFragmentListener: onAttach enforces this, and the
 * seller menu and statistics panels receive it. refreshViews reads the host's menuList, so that
 * must be set first, while showStatistics takes its pack as an argument. Every rebuild empties its
 * container first, so repeated calls replace views instead of stacking them.
 */
package com.jalvadex.wxd.ui.homev2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.statistics.model.IndexStatisticsPack;
import com.jalvadex.wxd.ui.base.SlidingMenuContentFragment;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.common.CaptureActivity;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;
import com.jalvadex.wxd.ui.homev2.widget.banner.DynamicMenuBanner;
import com.jalvadex.wxd.ui.homev2.widget.menu.ControlledMenuRowsPanel;
import com.jalvadex.wxd.ui.homev2.widget.menu.MenuRowsPanel;
import com.jalvadex.wxd.ui.homev2.widget.statistics.StatisticsPanel;

public class IndexMainV2Fragment extends SlidingMenuContentFragment {

    /**
     * These fields are filled from these layout ids by IndexMainV2Fragment$$ViewInjector.
     */
    @InjectView(R.id.homeindex_banner_container)
    LinearLayout homeindex_banner_container;

    @InjectView(R.id.homeindex_homemenu_container)
    LinearLayout homeindex_homemenu_container;

    @InjectView(R.id.homeindex_homemenu_buyer_container)
    LinearLayout homeindex_homemenu_buyer_container;

    @InjectView(R.id.homeindex_data_container)
    LinearLayout homeindex_data_container;

    @InjectView(R.id.homeindex_homemenu_saler_tag)
    TextView homeindex_homemenu_saler_tag;

    @InjectView(R.id.homeindex_homemenu_buyer_tag)
    TextView homeindex_homemenu_buyer_tag;

    /**
     * Host activity cast in onAttach; handed to the seller menu and statistics panels.
     */
    private HomeFragmentListener listener;

    /**
     * Rebuilds the three menu sections from the host's menuList. It throws if menuList is null and
     * needs the injected containers, so call it only after the view is bound.
     */
    public void refreshViews() {

        // 1、动态menu banner
        DynamicMenuBanner banner = new DynamicMenuBanner(this.activity);
        // A new banner is built on every refresh; removeAllViews leaves the container holding only
        // the latest one.
        View bannerView = banner.createView(((HomeV2ActivityBase) this.activity).menuList.getBanner());
        this.homeindex_banner_container.removeAllViews();
        this.homeindex_banner_container.addView(bannerView);

        // 2、动态menu 卖家功能
        ControlledMenuRowsPanel row = new ControlledMenuRowsPanel(this.activity, listener);
        LinearLayout salerView = row.buildView(((HomeV2ActivityBase) this.activity).menuList.getAppmenu());
        this.homeindex_homemenu_container.removeAllViews();
        this.homeindex_homemenu_container.addView(salerView);

        // 3、动态menu 买家功能
        if (((HomeV2ActivityBase) this.activity).menuList.getBuyermenu() != null) {
        	MenuRowsPanel buyerPanel = new MenuRowsPanel(this.activity);
            LinearLayout buyerView = buyerPanel.buildView(((HomeV2ActivityBase) this.activity).menuList.getBuyermenu());
            this.homeindex_homemenu_buyer_container.removeAllViews();
            this.homeindex_homemenu_buyer_container.addView(buyerView);
            
            // Every branch sets both tags to the same visibility, so the seller tag is shown only
            // when the buyer panel has menus.
            if (buyerPanel.hasMenus()) {
            	this.homeindex_homemenu_buyer_tag.setVisibility(View.VISIBLE);
            	this.homeindex_homemenu_saler_tag.setVisibility(View.VISIBLE);
            } else {
            	this.homeindex_homemenu_buyer_tag.setVisibility(View.GONE);
            	this.homeindex_homemenu_saler_tag.setVisibility(View.GONE);
            }
        } else {
            this.homeindex_homemenu_buyer_container.removeAllViews();
            this.homeindex_homemenu_buyer_tag.setVisibility(View.GONE);
            this.homeindex_homemenu_saler_tag.setVisibility(View.GONE);
        }

    }

    /**
     * Fixed title that getTitleText returns.
     */
    public String getTitle9() {
        return "示例商城";
    }

    public Integer getIconResId() {
        return R.drawable.ab_friends;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the XML root are not resolved against
        // the container.
        return inflater.inflate(R.layout.homeindex_main_v2, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled or failed scan is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            case SCAN_REQ_CODE:
                if (data != null) {
                    // The scanned text comes back in the "code" extra. UrlJumper gets the first
                    // try at opening it, and when it returns false the raw text is shown in a
                    // crouton instead.
                    final String result = data.getStringExtra("code");
                    if (!UrlJumper.open(this.activity, result, true)) {
                        this.showCrouton(result);
                    }
                }
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host that does not implement HomeFragmentListener fails here with a
            // ClassCastException that includes the activity's toString.
            this.listener = (HomeFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Replaces the statistics panel with one built from pack; the view must be bound first.
     */
    public void showStatistics(IndexStatisticsPack pack) {
        StatisticsPanel panel = new StatisticsPanel(this.activity, listener);
        this.homeindex_data_container.removeAllViews();
        this.homeindex_data_container.addView(panel.buildView(pack));
    }


    /**
     * Overrides of the base fragment's title bar settings: the menu and title bar are visible and
     * sharing is enabled.
     */
    @Override
    public boolean isMenuVisible() {
        return true;
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public boolean isShareEnabled() {
        return true;
    }

    @Override
    public Object getTitleText() {
        return getTitle9();
    }

    /**
     * The menu title is the drawable id from getIconResId, boxed as an Integer.
     */
    @Override
    public Object getMenuTitle() {
        return getIconResId();
    }

    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeMenu;
    }

    @Override
    public Class getLeftMenuClass() {
        // This page supplies no left menu class.
        return null;
    }

    @Override
    public void onMenuClick() {
        // Starts the scanner for a result; onActivityResult picks the result up under
        // SCAN_REQ_CODE.
        Intent intent = new Intent(this.activity, CaptureActivity.class);
        startActivityForResult(intent, SCAN_REQ_CODE);
    }

    /**
     * Request code matched in onActivityResult; it must differ from any other request code this
     * fragment uses.
     */
    private static final int SCAN_REQ_CODE = 1236;
}
