/*
 * Runs on the UI thread with the download result. On failure it tells the callback and shows a
 * short toast. On success it tells the callback, sets the status text, shows the action button,
 * hands the downloaded file to the system package installer through an ACTION_VIEW intent and then
 * ends the process.
 */
package com.jalvadex.wxd.ui.settings.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class DownloadResultRunnable implements Runnable {
    final ApkDownloader owner;
    final Exception     exception;

    DownloadResultRunnable(ApkDownloader owner, Exception exception) {
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (exception != null) {
            owner.owner.callback.onFailure();
            Toast.makeText(owner.owner.activity, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            owner.owner.callback.onSuccess();
            // 显示下载完成
            owner.owner.statusText.setText("下载完成");
            owner.owner.actionButton.setVisibility(View.VISIBLE);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The path must match the apkName that ApkDownloader writes, and the MIME type is what
            // routes the intent to the package installer.
            intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "wxd_update.apk")),
                    "application/vnd.android.package-archive");
            owner.owner.activity.startActivity(intent);
            // This ends the process right after the installer is launched, so the callback and
            // dialog updates above it must run first.
            System.exit(0);
        }
    }
}
