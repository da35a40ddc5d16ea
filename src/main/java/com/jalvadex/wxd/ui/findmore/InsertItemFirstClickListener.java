/*
 * Click handler bound at construction to one insert activity. It never reads the clicked view, so
 * one instance can be shared by several views.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;

/**
 * Forwards clicks to the insert activity's perform_top_button_back.
 */
final class InsertItemFirstClickListener implements android.view.View.OnClickListener {
     
    final InsertItemMainActivity activity;
     
    InsertItemFirstClickListener(InsertItemMainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       
        activity.perform_top_button_back();
    }
}
