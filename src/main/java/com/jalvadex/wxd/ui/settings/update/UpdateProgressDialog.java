/*
 * Owns the update progress dialog and the download started from it. startDownload creates a new
 * ApkDownloader, which calls showDialog and then fills the progress bar, status text and action
 * button held here, using runnables posted to the activity's UI thread. The activity and callback
 * fields are shared with the downloader, the result runnable and the cancel listener, which all
 * reach them through this object.
 */
package com.jalvadex.wxd.ui.settings.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.view.NumberProgressBar;

public class UpdateProgressDialog {
    private boolean           cancelable;              // 进度对话框是否能被后退键取消
    private AlertDialog       progressDialog;
    Activity                  activity;
    NumberProgressBar         progressBar;
    TextView                  statusText;
    Button                    actionButton;
    UpdateCallback            callback;
    ApkDownloader downloader;

    public UpdateProgressDialog(Activity activity, boolean cancelable, UpdateCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.cancelable = cancelable;
    }

    /**
     * Builds the dialog on the first call and reuses it on later calls; until the first call the
     * progress bar, status text and button fields are null.
     */
    final void showDialog() {
        if (progressDialog == null) {
            progressDialog = new AlertDialog.Builder(activity).create();
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(cancelable);
            progressDialog.setOnCancelListener(new UpdateCancelListener(this));
            progressDialog.show();
            // 内容视图在show之后设置
            View contentView = progressDialog.getLayoutInflater().inflate(R.layout.update_progress_layout, null);
            progressDialog.setContentView(contentView);

            progressBar = (NumberProgressBar) contentView.findViewById(R.id.progress_bar);
            progressBar.setProgress(0);
            statusText = (TextView) contentView.findViewById(R.id.tv_status);
            actionButton = (Button) contentView.findViewById(R.id.button);
            // The action button stays hidden until DownloadResultRunnable shows it after a
            // download succeeds.
            actionButton.setVisibility(View.GONE);
            actionButton.setOnClickListener(new ActionButtonClickListener(this));
        } else {
            // 如果Dialog已经存在 判断是否正在显示 没显示的话 显示出来
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * showDialog must have run first, since progressDialog starts out null. hide keeps the dialog
     * object, so a later showDialog can show it again.
     */
    public void dismissDialog() {
        // 正在显示 隐藏起来
        if (progressDialog.isShowing()) {
            progressDialog.hide();
        }
    }

    /**
     * Each call replaces downloader, so the cancel listener only flags the most recent download.
     */
    public void startDownload(String downloadUrl) {
        this.downloader = new ApkDownloader(this);
        this.downloader.start(downloadUrl);
    }
}
