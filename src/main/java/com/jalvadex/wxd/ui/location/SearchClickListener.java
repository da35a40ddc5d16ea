/*
 * When the search button is tapped, it searches for the trimmed text of et_text after hiding the
 * keyboard.
 */
package com.jalvadex.wxd.ui.location;

import android.text.TextUtils;
import android.view.View;

/**
 * 搜索按钮
 */
class SearchClickListener implements View.OnClickListener {

    final MapLocationActivity activity;

    SearchClickListener(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.et_text.getText().toString().trim();
        // Blank or spaces-only input shows the 请输入地址 toast and searches nothing.
        if (TextUtils.isEmpty(text)) {
            activity.showToast("请输入地址");
            return;
        }
        activity.hideKeyboard();
        activity.searchLocation(text);
    }
}
