package com.jalvadex.wxd.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.GetShopInfoTask;
import com.jalvadex.wxd.base.task.shop.ShopInfoCallback;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The cached shop, and answers to the photo requests the shop screens start (photo picker, camera, crop). */
final class ShopTestSupport {
    private ShopTestSupport() {
    }

    /** Loads the shop from /shop/getshopinfo and caches it under "Shop" + uin, as the shop screen does. */
    static Shop cacheShop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Shop[] shop = new Shop[1];
        new GetShopInfoTask(activity).executeWithListener(new ShopInfoCallback() {
            @Override
            public void onShopInfo(Shop info) {
                info.saveToSDB("Shop" + AppPrefs.getUin());
                shop[0] = info;
            }
        });
        TestSupport.waitUntil(() -> shop[0] != null);
        return shop[0];
    }

    static File jpeg(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Picks one photo in the app's PhotoPickerActivity (its "photos" result). */
    static void pickFromAlbum(Activity activity) throws IOException {
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.jalvadex.wxd.ui.photopicker.PhotoPickerActivity", request.intent.getComponent().getClassName());
        ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
        photos.add(new PhotoItem(jpeg(new File(activity.getCacheDir(), "album.jpg")).getPath()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("photos", photos));
    }

    /** Takes a photo with the camera, into the file the app asked for. */
    static void takePhoto(Activity activity) throws IOException {
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        jpeg(new File(((Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    /** Crops: checks the asked size and writes the output file; the picker then hands the photo on. */
    static void crop(Activity activity, int width, int height) throws IOException {
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", request.intent.getAction());
        assertEquals(width, request.intent.getIntExtra("outputX", 0));
        assertEquals(height, request.intent.getIntExtra("outputY", 0));
        jpeg(new File(((Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
    }
}
