/*
 * Click listener that finishes the activity given at construction whenever the view it is attached
 * to is clicked.
 */
package com.jalvadex.wxd.ui.common.share;

import android.app.Activity;
import android.view.View;

/**
 * 监听器，一点击关闭界面
 */
final class FinishClickListener implements View.OnClickListener {
    final Activity activity;

    FinishClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
