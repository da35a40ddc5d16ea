/*
 * Shows the promotion-tools screen inside the sliding-menu shell: it inflates fr_promote_main,
 * answers the title bar and menu settings the base class asks for, and turns taps on four buttons
 * into actions. Taps reach these methods through listeners that PromoteMainFragment$$ViewInjector
 * attaches. Two buttons open the limit-time and limit-count activities, one opens a web page at
 * the coupon URL from resources, and the last only shows a notice.
 */
package com.jalvadex.wxd.ui.promote;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.SlidingMenuContentFragment;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.promote.limitcount.LimitCountMainActivity;
import com.jalvadex.wxd.ui.promote.limittime.LimitTimeMainActivity;

public class PromoteMainFragment extends SlidingMenuContentFragment {
    
    /**
     * Filled by PromoteMainFragment$$ViewInjector.inject and set back to null by its reset, so
     * they hold views only between those calls.
     */
    @InjectView(R.id.promote_main_limit_time_but)
    LinearLayout promote_main_limit_time_but;

    @InjectView(R.id.promote_main_limit_price_but)
    LinearLayout promote_main_limit_price_but;

    @InjectView(R.id.promote_main_fenxiao_but)
    LinearLayout promote_main_fenxiao_but;

    @InjectView(R.id.promote_main_wait_but)
    LinearLayout promote_main_wait_but;
    
    public String getTitleText() {
        return "营销工具";
    }

    public String getSubtitle() {
        return null;
    }

    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeBack;
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public boolean isShareEnabled() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so only the layout root is returned and attaching it is left
        // to the fragment manager.
        View v = inflater.inflate(R.layout.fr_promote_main, null);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    
    /**
     * Both title getters delegate, so the main title is the getTitleText string and the menu title
     * is null.
     */
    public Object getMainTitle() {
        return getTitleText();
    }
    @Override
    public Object getMenuTitle() {
        return getSubtitle();
    }
    @Override
    public boolean isMenuVisible() {
        return true;
    }
    @Override
    public void onMenuClick() {
    }
    @Override
    public Class getLeftMenuClass() {
        return null;
    }
    
    
    @OnClick(R.id.promote_main_limit_time_but)
    void onLimitTimeClick() {
        Intent intent = new Intent(activity, LimitTimeMainActivity.class);
        startActivity(intent);
    }
    
    @OnClick(R.id.promote_main_limit_price_but)
    void onLimitCountClick() {
        Intent intent = new Intent(activity, LimitCountMainActivity.class);
        startActivity(intent);
    }
    
    @OnClick(R.id.promote_main_fenxiao_but)
    void onFenxiaoClick() {
        WebTopZActivity.start(getActivity(), "分销券", getString(R.string.config_coupon_url), false, true);
    }
    
    @OnClick(R.id.promote_main_wait_but)
    void onWaitClick() {
        // Only a crouton notice appears; no screen is opened for this button.
        showCrouton("敬请期待");
    }
    
    
}
