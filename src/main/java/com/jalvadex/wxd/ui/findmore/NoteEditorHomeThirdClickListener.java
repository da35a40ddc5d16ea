/*
 * Click handler bound at construction to the editor home activity. It never reads the clicked
 * view.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;

final class NoteEditorHomeThirdClickListener implements android.view.View.OnClickListener {
     
    final NoteEditorHomeActivity activity;
     
    NoteEditorHomeThirdClickListener(NoteEditorHomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       
        activity.onActivitiesClicked();
    }
}
