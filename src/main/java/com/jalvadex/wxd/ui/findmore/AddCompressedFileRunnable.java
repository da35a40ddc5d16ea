/*
 * Queued onto the UI thread by ImageCompressThread, one per compressed photo, so the result list
 * is only appended to on that thread; a null file adds nothing.
 */
package com.jalvadex.wxd.ui.findmore;

import java.io.File;
import java.util.List;

class AddCompressedFileRunnable implements Runnable
{
    final ImageCompressThread compressThread;
    final File file;
    final List compressedFiles;

    AddCompressedFileRunnable(final ImageCompressThread compressThread, final File file, final List compressedFiles) {
        super();
        this.compressThread = compressThread;
        this.file = file;
        this.compressedFiles = compressedFiles;
    }

    @Override
    public void run() {
        if (this.file != null) {
            this.compressedFiles.add(this.file);
        }
    }
}
