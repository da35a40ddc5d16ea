/*
 * Compresses the photo picked in a TopZActivity off the main thread and hands the file back
 * through the activity's handler. It reads sourceFile, maxBytes, quality and callback from
 * activity.photoPicker, so those must be set before start(). Output goes to a new temp-dir file
 * named from the current millisecond. If compression returns null, the original sourceFile is
 * passed on instead, and nothing is posted when callback is null.
 */
package com.jalvadex.wxd.ui.base;

import com.jalvadex.base.io.file.FileUtils;
import com.jalvadex.base.ui.photo.PhotoPicker;
import com.jalvadex.base.ui.photo.ResultRunnable;

import java.io.File;
import java.util.Date;

class PhotoCompressThread extends Thread {
    final TopZActivity activity;

    PhotoCompressThread(TopZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File compressFile;
        File file = new File(FileUtils.getDir("temp"), "temp" + (new Date()).getTime() + ".jpg");

        // 设置了大小上限时按上限压缩，否则按质量压缩
        if (activity.photoPicker.maxBytes > 0) {

            compressFile = PhotoPicker.compressToLimit(activity.photoPicker.sourceFile, file, 75, activity.photoPicker.maxBytes);

        } else {
            compressFile = PhotoPicker.compressToFile(activity.photoPicker.sourceFile, file, activity.photoPicker.quality);
        }
        if (compressFile == null) {
            compressFile = activity.photoPicker.sourceFile;
        }


        if (activity.photoPicker.callback != null) {
            activity.handler.post(new ResultRunnable(activity.photoPicker.callback, compressFile));
        }


    }
}
