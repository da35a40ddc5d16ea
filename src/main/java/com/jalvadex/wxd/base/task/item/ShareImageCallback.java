/*
 * Receives the item's h5url and the URIs of logo images saved as JPEG files. The list can be
 * shorter than the logo count when loads or saves fail.
 */
package com.jalvadex.wxd.base.task.item;

import android.net.Uri;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

import java.util.ArrayList;

public abstract class ShareImageCallback extends WxdErrorHandlingTask {
    public abstract void onShareImagesReady(String h5Url, ArrayList<Uri> imageFiles);
}
