package com.jalvadex.wxd.ui.base;

import android.view.View;

/**
 * Close button handler; calls finish() on fragment.getActivity() without starting the left menu class.
 */
class FinishClickListener implements View.OnClickListener {
    final SlidingMenuContentFragment fragment;

    FinishClickListener(SlidingMenuContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
