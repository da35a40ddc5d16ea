/*
 * Receives the URL the server returns for an uploaded item image.
 */
package com.jalvadex.wxd.base.task.item;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class UploadItemImgCallback extends WxdErrorHandlingTask {
    public abstract void onImageUploaded(String url);
}
