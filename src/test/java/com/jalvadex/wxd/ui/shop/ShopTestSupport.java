/*
 * Test helpers for the shop screens. cacheShop fetches the shop from the stub server and saves it
 * under "Shop" + uin, as the screens do. The photo helpers each take the next activity-for-result
 * the screen started and check its kind. They then write a real JPEG where the app will read it
 * and deliver RESULT_OK. Since each helper consumes one pending request, they must be called in
 * the order the screen starts them: album or camera first, then crop.
 */
package com.jalvadex.wxd.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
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
import org.robolectric.shadows.ShadowContentResolver;

/** The cached shop, and answers to the photo requests the shop screens start (photo picker, camera, crop). */
public final class ShopTestSupport {
    /**
     * Only static helpers; no instances.
     */
    private ShopTestSupport() {
    }

    /** Loads the shop from /shop/getshopinfo and caches it under "Shop" + uin, as the shop screen does. */
    public static Shop cacheShop() {
        // A plain resumed activity serves as the task's context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Shop[] shop = new Shop[1];
        new GetShopInfoTask(activity).executeWithListener(new ShopInfoCallback() {
            @Override
            public void onShopInfo(Shop info) {
                info.saveToSDB("Shop" + AppPrefs.getUin());
                shop[0] = info;
            }
        });
        // Returns only after the callback has saved the shop, so callers can rely on the cache
        // being written.
        TestSupport.waitUntil(() -> shop[0] != null);
        return shop[0];
    }

    /**
     * Creates any missing parent folders and writes a 64 x 64 bitmap as a JPEG at quality 90. An
     * existing file is replaced. The same File is returned, so calls can be nested.
     */
    static File jpeg(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Picks one photo in the app's PhotoPickerActivity (its "photos" result). */
    static void pickFromAlbum(Activity activity) throws IOException {
        // The intent is removed from the pending list, so a second call sees the following
        // request.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.jalvadex.wxd.ui.photopicker.PhotoPickerActivity", request.intent.getComponent().getClassName());
        ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
        photos.add(new PhotoItem(jpeg(new File(activity.getCacheDir(), "album.jpg")).getPath()));
        // Robolectric matches the result to the request by its intent, so the screen's
        // onActivityResult gets the request code it used.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("photos", photos));
    }

    /** Picks one photo in the system gallery (a media content Uri whose row names the file). */
    static void pickFromGallery(Activity activity) throws IOException {
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        final String path = jpeg(new File(activity.getCacheDir(), "gallery.jpg")).getPath();
        // A provider under the MediaStore authority answers every query with one row whose DATA
        // column is the JPEG path. This lets the screen turn the content Uri into a file.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
                cursor.addRow(new Object[] {path});
                return cursor;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return "image/jpeg";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        // The row id does not matter, because the query above ignores the Uri.
        Uri photo = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /** Takes a photo with the camera, into the file the app asked for. */
    static void takePhoto(Activity activity) throws IOException {
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // The camera writes nothing itself, so the JPEG goes to the EXTRA_OUTPUT path the app
        // supplied.
        jpeg(new File(((Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        TestSupport.nextMillisecond();
        // The camera result carries no data, so the screen has to read the file it asked for.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    /** Crops: checks the asked size and writes the output file; the picker then hands the photo on. */
    static void crop(Activity activity, int width, int height) throws IOException {
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", request.intent.getAction());
        // getIntExtra defaults to 0, so a crop request without outputX or outputY fails here.
        assertEquals(width, request.intent.getIntExtra("outputX", 0));
        assertEquals(height, request.intent.getIntExtra("outputY", 0));
        // The crop output is written to the app's EXTRA_OUTPUT path, like the camera photo.
        jpeg(new File(((Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
    }
}
