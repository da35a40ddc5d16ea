/*
 * Compresses each picked photo on a background thread into a new temp JPEG named from the current
 * time, then hands results to the UI thread. Each result is appended there by its own
 * AddCompressedFileRunnable, and the ItemListRefresher is queued after all of them, so, since
 * runnables posted from one thread run in order, it gets the list only once every append has run.
 */
package com.jalvadex.wxd.ui.findmore;

import android.app.Activity;

import com.jalvadex.base.io.storage.StorageDirs;
import com.jalvadex.base.ui.photo.PhotoPicker;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

class ImageCompressThread extends Thread
{
    final ArrayList files;
    final NoteEditorActivity activity;

    ImageCompressThread(final NoteEditorActivity activity, final ArrayList files) {
        super();
        this.activity = activity;
        this.files = files;
    }

    @Override
    public void run() {
        final ArrayList<File> list = new ArrayList<File>();
        // Every element of files must be a PhotoItem, or this cast fails.
        for (final PhotoItem photoItem : (ArrayList<PhotoItem>) this.files) {
            final File file = new File(photoItem.getPath());
            final File file2 = new File(StorageDirs.getDir("temp"), "temp" + new Date().getTime() + ".jpg");
            PhotoPicker.compressToLimit(file, file2, 75, 204800L);
            ((Activity) activity.context).runOnUiThread(new AddCompressedFileRunnable(this, file2, list));
        }
        ((Activity) activity.context).runOnUiThread(new ItemListRefresher(this, list));
    }
}
