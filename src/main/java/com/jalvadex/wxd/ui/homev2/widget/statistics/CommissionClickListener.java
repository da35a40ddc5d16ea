/*
 * Starts WebTopZActivity when the commission row is tapped, building the URL by appending a fixed
 * static page path to the config_wd_url string resource and passing a fixed title.
 */
package com.jalvadex.wxd.ui.homev2.widget.statistics;

import android.view.View;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.common.WebTopZActivity;

class CommissionClickListener implements View.OnClickListener {
    final StatisticsPanel owner;

    CommissionClickListener(StatisticsPanel owner1) {
        owner = owner1;
    }

    @Override
    public void onClick(View v) {
        WebTopZActivity.start(owner.activity, "\u6211\u7684\u4f63\u91d1", owner.activity.getString(R.string.config_wd_url) + "/static/cps/my_money.html", false, true);
    }
}
