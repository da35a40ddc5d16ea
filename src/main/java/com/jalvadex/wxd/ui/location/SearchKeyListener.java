/*
 * Makes the enter key in the search box start a place search for the trimmed text.
 */
package com.jalvadex.wxd.ui.location;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

/**
 * The enter key searches for the text typed.
 */
class SearchKeyListener implements View.OnKeyListener {

    final MapLocationActivity activity;

    SearchKeyListener(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Other keys return false, so normal typing still works.
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        String text = activity.et_text.getText().toString().trim();
        // Enter is consumed on both down and up, but it searches only on up, so one press makes
        // one request. Blank text is consumed without a search.
        if (event.getAction() == KeyEvent.ACTION_UP && !TextUtils.isEmpty(text)) {
            activity.hideKeyboard();
            activity.searchLocation(text);
        }
        return true;
    }
}
