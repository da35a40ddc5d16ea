package com.jalvadex.wxd.ui.settings.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

/**
 * The button shown once the download is done: opens the installer for the downloaded file again.
 */
class ActionButtonClickListener implements View.OnClickListener {
    final UpdateProgressDialog dialog;

    ActionButtonClickListener(UpdateProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "wxd_update.apk")),
                "application/vnd.android.package-archive");
        dialog.activity.startActivity(intent);
    }
}
