/*
 * Runs CropImageActivity over real JPEG files written into the app's files directory. The activity
 * steps through the list with an index label such as 1/2 and fits one square highlight onto each
 * photo. A saved crop is written in the background, and then the next photo loads. The finished
 * list comes back in the photos extra with RESULT_OK. A photo that cannot be read ends the run at
 * once and returns the list unchanged.
 */
package com.jalvadex.wxd.ui.photopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.photopicker.crop.CropIntentBuilder;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cropping the picked photos one by one: done saves a square crop, cancel keeps the original. */
@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {
    @Before
    public void resetShared() {
        TestSupport.resetShared();
    }


    /**
     * Writes a blank w by h RGB JPEG so the decoder sees real dimensions; the PhotoItem points at
     * that file's path.
     */
    static PhotoItem photo(String name, int w, int h) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return new PhotoItem(file.getPath());
    }

    static CropImageActivity open(List<PhotoItem> photos) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CropImageActivity a = Robolectric.buildActivity(CropImageActivity.class,
                CropIntentBuilder.of(photos).withSquareAspect().getIntent(caller)).setup().get();
        // The highlight appears only after the photo has loaded asynchronously, so nothing about
        // the crop is read until exactly one highlight exists.
        TestSupport.waitUntil(() -> a.cropView.highlights.size() == 1);
        return a;
    }

    @Test
    public void doneSavesTheCropThenCancelSkipsTheNext() throws Exception {
        ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
        photos.add(photo("wide.jpg", 400, 300));
        photos.add(photo("tall.jpg", 200, 260));
        CropImageActivity a = open(photos);
        assertEquals("1/2", a.tvIndex.getText().toString());
        // The photo is 400x300, so the square is bounded by the 300-pixel height, and the crop
        // saved from it should be 300x300.
        assertEquals(300, a.cropRegion.getScaledCropRect(1).width());

        TestSupport.click(a.btnDone);   // saving runs in the background, then the next photo comes
        TestSupport.waitUntil(() -> "2/2".equals(a.tvIndex.getText().toString()) && a.cropView.highlights.size() == 1);
        // The second photo is 200x260, so its width is the short side and the square is 200 high.
        assertEquals(200, a.cropRegion.getScaledCropRect(1).height());
        // Advances the main looper by 500 ms so delayed work queued for the second photo has run
        // before cancel is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Cancel on the last photo leaves it as it is and finishes with the whole list.
        TestSupport.click(a.btnCancel);

        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        List<PhotoItem> result = (List<PhotoItem>) shadowOf(a).getResultIntent().getSerializableExtra("photos");
        PhotoItem cropped = result.get(0);
        assertTrue(cropped.isCropped());
        assertEquals(photos.get(0).getOriginalPath(), cropped.getOriginalPath());
        // The crop is written to the cache directory, while getOriginalPath still names the picked
        // file.
        assertEquals(a.getCacheDir().getPath(), new File(cropped.getPath()).getParent());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), bounds);
        // inJustDecodeBounds reads only the size, which is enough to prove the square is 300x300.
        assertEquals("300x300", bounds.outWidth + "x" + bounds.outHeight);
        assertFalse(result.get(1).isCropped());
        assertEquals(photos.get(1).getOriginalPath(), result.get(1).getPath());
    }

    @Test
    public void anUnreadablePhotoEndsTheCropWithTheListAsIs() throws Exception {
        ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
        // The unreadable path is first, so the readable second photo is never reached.
        photos.add(new PhotoItem("/sdcard/DCIM/missing.jpg"));
        photos.add(photo("wide.jpg", 400, 300));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CropImageActivity a = Robolectric.buildActivity(CropImageActivity.class,
                CropIntentBuilder.of(photos).withSquareAspect().getIntent(caller)).setup().get();
        // The activity finishes during setup without any wait, and both items come back uncropped.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        List<PhotoItem> result = (List<PhotoItem>) shadowOf(a).getResultIntent().getSerializableExtra("photos");
        assertEquals(2, result.size());
        assertFalse(result.get(0).isCropped() || result.get(1).isCropped());
    }
}
