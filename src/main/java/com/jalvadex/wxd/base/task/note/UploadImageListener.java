/*
 * Callback base for an image upload; onUploaded receives the picUrl string taken from the
 * response's data object.
 */
package com.jalvadex.wxd.base.task.note;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

public abstract class UploadImageListener extends WxdErrorHandlingTask
{
    public abstract void onUploaded(String imgUrl);
}
