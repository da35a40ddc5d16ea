/*
 * Starts a place search after each edit of the search box, with the trimmed text.
 */
package com.jalvadex.wxd.ui.location;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Searches as the user types, so the hints follow the text.
 */
class SearchTextWatcher implements TextWatcher {

    final MapLocationActivity activity;

    SearchTextWatcher(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        // Blank text makes no request. So HitItemClickListener's setText("") does not start a new
        // search.
        if (!TextUtils.isEmpty(text)) {
            activity.searchLocation(text);
        }
    }
}
