/*
 * Feeds camera, gallery and crop results into TestActivity through Robolectric's shadow activity
 * and checks which request follows and which file reaches the callback. Each flow starts with a
 * request for a result. The test writes a real JPEG wherever the request says the output goes,
 * then delivers a result, and the picker either starts a crop request or calls back with a file.
 * Files the picker created are deleted once the final file is handed over, while a picture picked
 * from the gallery is kept. The Gallery provider answers the lookup that turns a picked content
 * URI into a file path.
 */
package com.jalvadex.base.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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

import com.jalvadex.wxd.TestActivity;
import com.jalvadex.wxd.TestSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The photo requests of BaseActivity (showCrouton / hideCrouton) and what PhotoPicker makes of the results. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {
    private TestActivity activity;
    private File photo;

    /** The gallery: one picture, found through the media column the picker asks for. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the test can set it before the picker's query reaches the provider instance
         * that Robolectric creates.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes whatever columns the picker asks for and holds one row with the
            // path as its only value, so it matches a one-column projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] { path });
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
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
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    private IntentForResult nextRequest() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Capture and crop requests name their output file as a Uri in EXTRA_OUTPUT; this turns that
     * Uri back into a File.
     */
    private static File output(Intent intent) {
        return new File(((Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
    }

    /** A noisy JPEG, so it does not compress to nothing. */
    private static void writeJpeg(File file, int size) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same image on every run, so file sizes stay stable.
        Random random = new Random(1);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        // Creates the target folder first, since output paths taken from requests or the cache dir
        // need not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    @Test
    public void cameraPhotoIsCroppedAndHandedOver() throws Exception {
        activity.showCrouton(200, 100, file -> photo = file);
        IntentForResult camera = nextRequest();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The request codes checked here and below are the values the picker sends for its
        // capture, crop and pick requests.
        assertEquals(31415, camera.requestCode);
        File capture = output(camera.intent);

        // a cancelled camera changes nothing
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result must not lead to any follow-up request.
        assertEquals(null, nextRequest());

        writeJpeg(capture, 64);
        TestSupport.nextMillisecond();
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        IntentForResult crop = nextRequest();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(31413, crop.requestCode);
        // The crop works on the captured file itself.
        assertEquals(capture.getPath(), crop.intent.getData().getPath());
        // The two numbers passed to showCrouton travel in the crop request: 200 as aspectX and 100
        // as outputY.
        assertEquals(200, crop.intent.getIntExtra("aspectX", 0));
        assertEquals(100, crop.intent.getIntExtra("outputY", 0));

        writeJpeg(output(crop.intent), 64);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The crop's own output file, not the capture, is the one handed to the callback.
        assertEquals(output(crop.intent), photo);
        assertTrue(photo.length() > 0);
        assertFalse("the camera's own file is dropped", capture.exists());
    }

    @Test
    public void sizeLimitedPhotoIsShrunkToTheLimit() throws Exception {
        // Only a size limit is given here; the asserts read 20 as 20 * 1024 = 20480 bytes.
        activity.showCrouton(20, file -> photo = file);
        IntentForResult camera = nextRequest();
        File capture = output(camera.intent);
        writeJpeg(capture, 400);
        // A 400 x 400 noisy JPEG at quality 100 is far over the limit, so the shrinking step must
        // actually run.
        assertTrue(capture.length() > 20 * 1024);
        TestSupport.nextMillisecond();

        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The file is handed over after receiveResult returns rather than inside it, so the test
        // polls until the callback has set it.
        TestSupport.waitUntil(() -> photo != null);
        assertTrue(photo.length() + " bytes", photo.length() > 0 && photo.length() <= 20 * 1024);
        assertFalse(capture.exists());
    }

    @Test
    public void galleryPhotoIsCroppedButKept() throws Exception {
        // Registers Gallery under the authority used in the URI below.
        Robolectric.setupContentProvider(Gallery.class, "test.gallery");
        File picked = new File(activity.getCacheDir(), "DCIM/p1.jpg");
        writeJpeg(picked, 64);
        Gallery.path = picked.getPath();

        // hideCrouton asks for a gallery pick first, followed by a 300 x 300 crop.
        activity.hideCrouton(300, 300, file -> photo = file);
        IntentForResult pick = nextRequest();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(31414, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.gallery/images/1")));
        IntentForResult crop = nextRequest();
        // The crop reads the path that the provider returned for the picked URI.
        assertEquals(picked.getPath(), crop.intent.getData().getPath());

        writeJpeg(output(crop.intent), 64);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertEquals(output(crop.intent), photo);
        assertTrue("the user's own picture stays", picked.exists());

        // with the app's own picker the request names it and asks for one photo
        new PhotoPicker(activity, "com.jalvadex.wxd.ui.photopicker.PhotoPickerActivity").startPick(1, 1, file -> { });
        // The class name given to the constructor becomes the explicit component of the request.
        Intent own = nextRequest().intent;
        assertEquals("com.jalvadex.wxd.ui.photopicker.PhotoPickerActivity", own.getComponent().getClassName());
        assertEquals(1, own.getIntExtra("key_max", 0));
    }
}
