/*
 * Shows the chat layout on creation and declares one LinearLayout field, banner, for ButterKnife
 * to bind to R.id.banner.
 */
package com.jalvadex.wxd;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.jalvadex.base.ui.base.BaseActivity;

public class TestActivity extends BaseActivity {

    @InjectView(R.id.banner)
    LinearLayout banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
    }

}
