/*
 * Tests PhotoPickerActivity and PhotoPreviewActivity against the Media provider, registered under
 * MediaStore.AUTHORITY. The picker loads the recent grid and the album list asynchronously. It
 * counts checked boxes against the key_max extra and returns the checked photos in the photos
 * extra. The album panel swaps the grid to one bucket, and photos checked earlier stay checked.
 * Preview takes either a photo list or an album name, plus a start position, and shows a one-based
 * counter.
 */
package com.jalvadex.wxd.ui.photopicker;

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
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.TestSupport;
import com.jalvadex.wxd.ui.photopicker.utils.model.Album;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Picking photos from the media store (recent list and albums, up to key_max) and previewing them. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerActivityTest {

    /** The device's media store: three photos, newest first, in two albums. */
    public static class Media extends ContentProvider {
        /**
         * Each row is {DATA path, BUCKET_DISPLAY_NAME}. Rows come back in this order, so the grid
         * shows c, s, a, and Camera holds c and a.
         */
        static final String[][] ROWS = {{"/sdcard/DCIM/c.jpg", "Camera"}, {"/sdcard/Pictures/s.png", "Screenshots"},
                {"/sdcard/DCIM/a.jpg", "Camera"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the DATA and BUCKET_DISPLAY_NAME columns exist; the projection and sort order
            // are ignored.
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            for (String[] row : ROWS) {
                // A null selection means every row; otherwise args[0] is matched against the
                // bucket name, so a Camera query yields two rows.
                if (selection == null || row[1].equals(args[0])) {
                    c.addRow(row);
                }
            }
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as created; the remaining methods do nothing, as
            // the tests only query.
            return true;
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
        TestSupport.resetShared();
        // Routes the activity's MediaStore queries to Media.query for this test.
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
    }

    static PhotoPickerActivity open(int max) {
        PhotoPickerActivity a = Robolectric.buildActivity(PhotoPickerActivity.class,
                new Intent().putExtra("key_max", max)).setup().get();
        // Three photos, and three albums: the recent album first, then one per bucket.
        TestSupport.waitUntil(() -> a.photoAdapter.getCount() == 3 && a.albumAdapter.getCount() == 3);
        return a;
    }

    static CheckBox box(PhotoPickerActivity a, int i) {
        // Builds a new row view for position i; its checkbox changes the activity's selection, as
        // the button label and the result show.
        return (CheckBox) a.photoAdapter.getView(i, null, a.photoGrid).findViewById(R.id.cb_photo_lpsi);
    }

    /**
     * Each path is followed by a semicolon, so order differences show in the assertion and an
     * empty list gives an empty string.
     */
    static String paths(List<PhotoItem> photos) {
        StringBuilder s = new StringBuilder();
        for (PhotoItem p : photos) {
            s.append(p.getPath()).append(';');
        }
        return s.toString();
    }

    @Test
    public void picksUpToTheLimitAcrossAlbums() {
        PhotoPickerActivity a = open(2);
        assertEquals("/sdcard/DCIM/c.jpg;/sdcard/Pictures/s.png;/sdcard/DCIM/a.jpg;", paths(
                java.util.Arrays.asList((PhotoItem) a.photoAdapter.getItem(0), (PhotoItem) a.photoAdapter.getItem(1), (PhotoItem) a.photoAdapter.getItem(2))));
        Album recent = (Album) a.albumAdapter.getItem(0);
        Album camera = (Album) a.albumAdapter.getItem(1);
        // The recent album counts all 3 photos and starts selected; Camera counts 2, with the
        // first Camera row, c.jpg, as its cover.
        assertEquals("最近照片 3 true / Camera 2 /sdcard/DCIM/c.jpg", recent.getName() + " " + recent.getCount() + " "
                + recent.isSelected() + " / " + camera.getName() + " " + camera.getCount() + " " + camera.getCoverPath());

        box(a, 0).performClick();
        box(a, 1).performClick();
        // The label reads selected/max: two of a limit of 2.
        assertEquals("确定( 2/2 )", a.rightButton.getText().toString());
        CheckBox third = box(a, 2);
        // A third pick is over key_max 2, so it is refused with a toast and the box is left
        // unchecked.
        third.performClick();
        assertEquals("您最多只可以选取2张照片", ShadowToast.getTextOfLatestToast());
        assertFalse(third.isChecked());
        box(a, 1).performClick();   // unchecked again
        assertEquals("确定( 1/2 )", a.rightButton.getText().toString());

        // the album panel: open, pick "Camera"; the photo checked before keeps its tick
        TestSupport.click(a.findViewById(R.id.galary_button));
        View panel = a.findViewById(R.id.layout_album);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ListView albums = (ListView) a.findViewById(R.id.list_albums);
        // Position 1 is Camera, because position 0 is the recent album.
        albums.performItemClick(null, 1, 1);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("Camera", ((android.widget.TextView) a.findViewById(R.id.galary_button)).getText().toString());
        TestSupport.waitUntil(() -> a.photoAdapter.getCount() == 2);
        assertTrue(camera.isSelected() && !recent.isSelected());
        // c.jpg was checked from the recent grid; it is row 0 in Camera and still ticked after the
        // switch.
        assertTrue(box(a, 0).isChecked());
        // Checks a.jpg, bringing the selection back to two.
        box(a, 1).performClick();

        TestSupport.click(a.rightButton);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("/sdcard/DCIM/c.jpg;/sdcard/DCIM/a.jpg;",
                paths((ArrayList<PhotoItem>) shadowOf(a).getResultIntent().getSerializableExtra("photos")));
    }

    @Test
    public void singlePickNothingPickedAndBackClosesThePanel() {
        PhotoPickerActivity one = open(1);
        // With key_max 1, one tap returns that photo at once, without the confirm button.
        box(one, 1).performClick();
        assertTrue(one.isFinishing());
        assertEquals("/sdcard/Pictures/s.png;", paths((ArrayList<PhotoItem>) shadowOf(one).getResultIntent().getSerializableExtra("photos")));

        PhotoPickerActivity none = open(9);
        box(none, 0).performClick();
        // The confirm button is shown only while at least one photo is checked.
        assertEquals(View.VISIBLE, none.rightButton.getVisibility());
        box(none, 0).performClick();
        assertEquals(View.GONE, none.rightButton.getVisibility());
        TestSupport.click(none.findViewById(R.id.galary_button));
        none.onBackPressed();   // closes the album panel only
        assertEquals(View.GONE, none.findViewById(R.id.layout_album).getVisibility());
        assertFalse(none.isFinishing());
        // The panel is closed now, so back cancels the picker.
        none.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(none).getResultCode());
        assertTrue(none.isFinishing());

        // With no key_max extra, a pick is still accepted and the button appears, so the limit is
        // at least one.
        PhotoPickerActivity plain = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get(); // no extras
        TestSupport.waitUntil(() -> plain.photoAdapter.getCount() == 3);
        box(plain, 0).performClick();
        assertEquals(View.VISIBLE, plain.rightButton.getVisibility());
    }

    @Test
    public void previewSwipesWithCounter() {
        ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
        for (String[] row : Media.ROWS) {
            photos.add(new PhotoItem(row[0]));
        }
        PhotoPreviewActivity p = Robolectric.buildActivity(PhotoPreviewActivity.class,
                new Intent().putExtra("photos", photos).putExtra("position", 1)).setup().get();
        // Start position 1 shows as 2/3, because the counter is one-based.
        assertEquals("2/3", p.rightButton.getText().toString());
        assertEquals("照片预览", ((android.widget.TextView) p.findViewById(R.id.top_title)).getText().toString());
        p.mViewPager.setCurrentItem(2);
        assertEquals("3/3", p.rightButton.getText().toString());

        // Given an album name instead of a list, the photos load asynchronously from the Camera
        // rows (two of them), and the start position is kept.
        PhotoPreviewActivity album = Robolectric.buildActivity(PhotoPreviewActivity.class,
                new Intent().putExtra("album", "Camera").putExtra("position", 1)).setup().get();
        TestSupport.waitUntil(() -> album.photos != null);
        assertEquals("2/2", album.rightButton.getText().toString());
        assertEquals(1, album.mViewPager.getCurrentItem());
    }
}
