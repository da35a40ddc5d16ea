/*
 * Body of the download thread: it runs the blocking downloadApk away from the UI thread, then
 * passes its result, an exception or null, to onDownloadFinished.
 */
package com.jalvadex.wxd.ui.settings.update;

class DownloadStarter implements Runnable {
    final ApkDownloader owner;
    final String        url;

    DownloadStarter(ApkDownloader owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        Exception result = owner.downloadApk(url);
        owner.onDownloadFinished(result);
    }
};
