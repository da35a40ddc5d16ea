package com.jalvadex.wxd.ui.findmore;

import android.view.View;

/**
 * Forwards clicks to the insert activity's onConfirmClick.
 */
final class InsertItemSecondClickListener implements android.view.View.OnClickListener {
     
    final InsertItemMainActivity activity;
     
    InsertItemSecondClickListener(InsertItemMainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       
        activity.onConfirmClick();
    }
}
