package com.jalvadex.wxd.ui.findmore;

import android.view.View;

/**
 * Forwards clicks to the result activity's onForwardInfoClick.
 */
final class FindNoteResultThirdClickListener implements android.view.View.OnClickListener {
     
    final FindNoteResultActivity activity;
     
    FindNoteResultThirdClickListener(FindNoteResultActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       
        activity.onForwardInfoClick();
    }
}
