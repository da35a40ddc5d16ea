/*
 * Receives the file chosen through the editor's photo picker and hands it to the crop screen as a
 * one-item list, launching from the editor activity's context.
 */
package com.jalvadex.wxd.ui.findmore;

import android.app.Activity;

import com.jalvadex.base.ui.photo.PhotoCallback;
import com.jalvadex.wxd.ui.photopicker.CropImageActivity;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.io.File;
import java.util.ArrayList;

class CropPickCallback implements PhotoCallback
{
    final NoteEditorPickClickListener parent;

    CropPickCallback(final NoteEditorPickClickListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onPhotoReady(final File file) {
        final ArrayList<PhotoItem> list = new ArrayList<PhotoItem>();
        final PhotoItem photoItem = new PhotoItem();
        photoItem.setPath(file.getAbsolutePath());
        list.add(photoItem);
        // The context is cast to Activity, so it must be one; the list holds only this photo.
        CropImageActivity.startCropList((Activity)this.parent.activity.context, list, 33);
    }
}
