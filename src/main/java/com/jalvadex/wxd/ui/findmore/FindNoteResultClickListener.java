package com.jalvadex.wxd.ui.findmore;

import android.view.View;

/**
 * Forwards any click to the activity's onTopButtonBack.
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
        this.activity.onTopButtonBack();
    }
}
