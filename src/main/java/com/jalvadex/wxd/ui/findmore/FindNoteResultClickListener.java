/*
 * Holds a FindNoteResultActivity so a plain View can trigger its back handling; the view argument
 * is ignored, so the same listener works on any view.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;

/**
 * Forwards any click to the activity's perform_top_button_back.
 */
final class FindNoteResultClickListener implements View.OnClickListener
{
    final FindNoteResultActivity activity;

    FindNoteResultClickListener(final FindNoteResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.perform_top_button_back();
    }
}
