/*
 * Prepares an item's images for sharing. It first requests the item info, sending the item id, a
 * compress flag and a short URL. handleResponse keeps h5url, splits the pipe-separated logo list,
 * and starts one asynchronous ImageLoader load per logo. ShareImageLoadListener reports each
 * result to saveShareImage, which writes non-null bitmaps to JPEG files. Once the number of
 * results equals the number of logos, it dismisses the progress dialog and passes the URL and file
 * URIs to the ShareImageCallback listener.
 */
package com.jalvadex.wxd.base.task.item;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.base.io.dir.DirUtil;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.item.model.Iteminfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class ShareImageTask extends WxdHttpTask {

    /**
     * Shared by all load callbacks. It is only touched inside the synchronized saveShareImage.
     */
    ArrayList<Uri> imageFiles = new ArrayList<Uri>();
    /**
     * Counts every reported load result, whether it succeeded or not. saveShareImage compares it
     * with logoUrls.length to detect the last result.
     */
    int loadedCount = 0;
    /**
     * Set once the callback fires, so the callback runs at most once even if extra results arrive.
     */
    boolean done = false;

    String itemId;
    String h5url;
    String shortUrl;

    String[] logoUrls;

    public ShareImageTask(Activity activity, String itemId, String shortUrl) {
        super(activity, "/item/getiteminfo", false);
        this.itemId = itemId;
        setLoadingMessage("准备分享");
        this.shortUrl = shortUrl;
    }

    // Called once per logo load attempt; reports the saved images after the last one.
    synchronized void saveShareImage(String logoUrl, Bitmap bitmap) {
        // Counting before the bitmap check lets failed or cancelled loads still move toward the
        // total. Example: three logos with one failure give loadedCount 3 and two saved files.
        loadedCount++;

        if (bitmap != null) {
            FileOutputStream fos = null;
            try {
                StringBuilder imgName = new StringBuilder();
                Date date = new Date();
                // The name is the current milliseconds, then "_", then the count, as in
                // <millis>_2.jpg. The count keeps names distinct when two images are saved in the
                // same millisecond.
                imgName.append(date.getTime());
                imgName.append('_').append(loadedCount);
                imgName.append(".jpg");
                File cacheFile = new File(DirUtil.getDir("shareimg"), imgName.toString());
                fos = new FileOutputStream(cacheFile);

                // Encodes at JPEG quality 75. The file URI is added only when compress returns
                // true.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos)) {
                    imageFiles.add(Uri.fromFile(cacheFile));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the stream even when compress throws. Close failures are ignored.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        // logoUrls is assigned in handleResponse before any load starts, so it is set by the time
        // results arrive.
        if (logoUrls.length == loadedCount && !done) {
            done = true;
            dismissProgressDialog();
            ((ShareImageCallback) this.listener).onShareImagesReady(h5url, imageFiles);
        }
    }

    @Override
    public void handleResponse(JSONObject json) {
        try {
            Iteminfo itemInfo = this.fromJsonObject(json.getJSONObject("iteminfo"), Iteminfo.class);
            h5url = itemInfo.h5url;
            // split takes a regular expression, so the pipe is escaped. "a|b|c" gives three URLs,
            // while an empty logolist gives one empty string and therefore one load attempt.
            logoUrls = itemInfo.logolist.split("\\|");
            for (String logo : logoUrls) {
                // Each load gets its own listener pointing back at this task.
                ImageLoader.getInstance().loadImage(logo, new ShareImageLoadListener(this));
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    @Override
    protected void saveCookies(Map<String, Object> cookies) {
        cookies.put("itemid", this.itemId);
        // The compress flag 1 and the short URL are sent alongside the item id.
        cookies.put("compress", 1);
        cookies.put("shorturl", shortUrl);
    }

    // Rethrows the original exception unwrapped, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
