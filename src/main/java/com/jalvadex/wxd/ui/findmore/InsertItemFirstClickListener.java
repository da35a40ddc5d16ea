package com.jalvadex.wxd.ui.findmore;

import android.view.View;

/**
 * Forwards clicks to the insert activity's onBackClicked.
 */
final class InsertItemFirstClickListener implements android.view.View.OnClickListener {
     
    final InsertItemMainActivity activity;
     
    InsertItemFirstClickListener(InsertItemMainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       
        activity.onBackClicked();
    }
}
