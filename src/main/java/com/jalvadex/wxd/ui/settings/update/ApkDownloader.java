/*
 * Downloads an APK over HTTP on a background thread into external storage, and reports percentage
 * progress and the final result to the owning UpdateProgressDialog on its activity's UI thread.
 * start shows the dialog and then runs a DownloadStarter on a new thread, which calls downloadApk
 * and then onDownloadFinished with the exception it returned, or null on success. The volatile
 * cancelled flag is set from the dialog's cancel listener on the UI thread and read on the worker
 * thread by the copy loop and by onDownloadFinished.
 */
package com.jalvadex.wxd.ui.settings.update;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ApkDownloader {
    final UpdateProgressDialog owner;
    /**
     * DownloadResultRunnable opens this same file name to install it, so the two must stay in
     * step.
     */
    private final String       apkName = "wxd_update.apk";
    private volatile boolean   cancelled;
    Thread                     downloadThread;

    ApkDownloader(UpdateProgressDialog dialog) {
        this.owner = dialog;
        this.cancelled = false;
    }

    private boolean isCancelled() {
        return cancelled;
    }

    /**
     * The progress bar may only be touched on the UI thread, so the values are wrapped in a
     * ProgressRunnable and posted there; ProgressRunnable uses only the first value.
     */
    protected void onProgress(Integer... progress) {
        owner.activity.runOnUiThread(new ProgressRunnable(this, progress));
    }

    private void publishProgress(int progress) {
        this.onProgress(new Integer[] { progress });
    }

    protected void prepare() {
        owner.showDialog();
    }

    /**
     * Returns the caught exception instead of throwing, so the caller gets null for success and
     * non-null for failure; params[0] is the download URL.
     */
    protected Exception downloadApk(String... params) {
        // 构造URL
        Exception exception = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(params[0]);
            HttpClient client = new DefaultHttpClient();
            HttpGet request = new HttpGet(url.toURI());
            HttpResponse response = client.execute(request);
            HttpEntity entity = response.getEntity();
            // getContentLength gives a negative value when the length is unknown, and the length >
            // 0 check below then sends no progress at all.
            float length = entity.getContentLength();
            is = entity.getContent();
            if (is != null) {
                File updateFile = new File(Environment.getExternalStorageDirectory(), apkName);
                if (!updateFile.exists()) {
                    updateFile.createNewFile();
                }
                // FileOutputStream truncates the file, so data from an earlier download with the
                // same name is overwritten.
                fos = new FileOutputStream(updateFile);
                byte[] buf = new byte[1024];
                int ch = -1;
                float count = 0;
                while ((ch = is.read(buf)) != -1) {
                    // The flag is checked once per 1024-byte read, so a cancel stops the copy
                    // after at most one more chunk, and what was written so far stays on disk.
                    if (isCancelled()) {
                        break;
                    }
                    fos.write(buf, 0, ch);
                    count += ch;
                    if (length > 0) {
                        // For example, a length of 4096 and a count of 1024 give 1024 * 100 / 4096
                        // = 25. A value is posted after every chunk, even when the percentage has
                        // not changed.
                        int progress = (int) (count * 100 / length);
                        this.publishProgress(progress);
                    }
                }
            }
            fos.flush();
        } catch (Exception e) {
            exception = e;
            e.printStackTrace();
        } finally {
            try {
                is.close();
                fos.close();
            } catch (Exception e) {
               
            }
        }
        return exception;
    }

    public void setCancelled(Boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * After a cancel nothing is posted, so neither onSuccess nor onFailure fires;
     * UpdateCancelListener has already called onCancelled.
     */
    protected void onDownloadFinished(Exception exception) {
        if (isCancelled()) {
            return;
        }
        owner.activity.runOnUiThread(new DownloadResultRunnable(this, exception));
    }

    /**
     * prepare shows the dialog directly, so this has to be called on the UI thread before any work
     * is moved to the new thread.
     */
    public void start(String url) {
        this.prepare();
        this.downloadThread = new Thread(new DownloadStarter(this, url));
        this.downloadThread.start();
    }
}
