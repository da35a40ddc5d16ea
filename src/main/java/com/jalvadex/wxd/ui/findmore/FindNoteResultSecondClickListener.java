/*
 * Click handler bound at construction to one result activity. It never reads the clicked view, so
 * one instance can be attached to several views with the same effect.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;

/**
 * Forwards clicks to the result activity's perform_find_notes_back_notelist.
 */
final class FindNoteResultSecondClickListener implements android.view.View.OnClickListener {
     
    final FindNoteResultActivity activity;
     
    FindNoteResultSecondClickListener(FindNoteResultActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       
        activity.perform_find_notes_back_notelist();
    }
}
