/*
 * On click, closes the editor's photo dialog and asks the editor, through showCrouton, to deliver
 * a photo to a CropPickCallback, which sends it on to cropping.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;

class NoteEditorPickClickListener implements View.OnClickListener
{
    final NoteEditorActivity activity;

    NoteEditorPickClickListener(final NoteEditorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.photoDialog.dismiss();
        this.activity.showCrouton(200, new CropPickCallback(this));
    }
}
