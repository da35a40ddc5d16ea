/*
 * Checks the search box after each edit. Only empty text hides the hint list, and non-empty text
 * never shows it again here.
 */
package com.jalvadex.wxd.ui.location;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Clearing the search text also closes the hint list.
 */
class ClearTextWatcher implements TextWatcher {

    final MapLocationActivity activity;

    ClearTextWatcher(MapLocationActivity activity) {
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
        // Deleting the last character and clearing all the text at once both reach length 0.
        if (s.length() == 0) {
            activity.lv_hit.setVisibility(View.GONE);
        }
    }
}
