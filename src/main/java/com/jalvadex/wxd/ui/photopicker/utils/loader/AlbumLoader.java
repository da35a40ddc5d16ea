/*
 * Reads images from the media store on worker threads and hands the results to callbacks on the
 * main thread. Each public load starts its own thread and runs one query sorted newest first. It
 * then posts the finished list through a handler bound to the main looper, so callbacks run on the
 * main thread whichever thread called. The album list is built in one pass that groups every image
 * by its bucket name.
 */
package com.jalvadex.wxd.ui.photopicker.utils.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.jalvadex.wxd.ui.photopicker.AlbumListCallback;
import com.jalvadex.wxd.ui.photopicker.PhotoListCallback;
import com.jalvadex.wxd.ui.photopicker.utils.model.Album;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从系统媒体库读取照片和相册。查询在后台线程进行，结果在主线程交给回调。
 */
public class AlbumLoader {

    /** 最近照片的相册名，也是相册列表的第一项 */
    public static final String RECENT = "最近照片";
    /** 最近照片最多取多少张 */
    static final int RECENT_LIMIT = 100;

    private final Context context;
    /**
     * Bound to the main looper rather than the caller's, so posts from worker threads land on the
     * UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AlbumLoader(Context context) {
        this.context = context;
    }

    public void loadRecentPhotos(final PhotoListCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // No selection, so all images count, and the limit keeps only the newest hundred.
                deliver(callback, queryPhotos(null, null, RECENT_LIMIT));
            }
        }).start();
    }

    public void loadRecent(PhotoListCallback callback) {
        loadRecentPhotos(callback);
    }

    public void loadAlbumPhotos(final String name, final PhotoListCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The album name goes in as a bound argument to the ? placeholder, and limit 0
                // returns every match.
                deliver(callback, queryPhotos(MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?", new String[]{name}, 0));
            }
        }).start();
    }

    public void loadAlbum(String name, PhotoListCallback callback) {
        loadAlbumPhotos(name, callback);
    }

    /**
     * 相册列表：第一项是“最近照片”（已选中），其后按媒体库的相册分组，封面为最新的一张
     */
    public void loadAlbums(final AlbumListCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Album> albums = new ArrayList<Album>();
                // Insertion order is kept, so albums follow the order in which their newest photo
                // appears, newest album first.
                Map<String, Album> byName = new LinkedHashMap<String, Album>();
                Cursor cursor = query(null, null);
                int total = 0;
                String latest = null;
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                            String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                            // Rows come newest first, so the first path seen is the newest image
                            // overall and becomes the recent album's cover. Likewise, each album's
                            // cover is the first path seen for its name.
                            if (latest == null) {
                                latest = path;
                            }
                            total++;
                            Album album = byName.get(name);
                            if (album == null) {
                                byName.put(name, new Album(name, 1, path));
                            } else {
                                album.setCount(album.getCount() + 1);
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
                // The recent entry counts all images up to the limit: 250 images give 100, and 40
                // give 40. With no cursor or no rows, it has count 0 and a null cover.
                Album recent = new Album(RECENT, Math.min(total, RECENT_LIMIT), latest);
                recent.setSelected(true);
                albums.add(recent);
                albums.addAll(byName.values());
                // The list is complete before it is posted, and this thread does not touch it
                // afterwards.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.setAlbums(albums);
                    }
                });
            }
        }).start();
    }

    private void deliver(final PhotoListCallback callback, final List<PhotoItem> photos) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.setPhotos(photos);
            }
        });
    }

    /**
     * limit 0 means no limit
     */
    private List<PhotoItem> queryPhotos(String selection, String[] args, int limit) {
        List<PhotoItem> photos = new ArrayList<PhotoItem>();
        Cursor cursor = query(selection, args);
        if (cursor != null) {
            try {
                // moveToNext runs before the limit test. Once the limit is reached, one extra row
                // is stepped over and dropped, and the loop ends.
                while (cursor.moveToNext() && (limit == 0 || photos.size() < limit)) {
                    photos.add(new PhotoItem(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))));
                }
            } finally {
                cursor.close();
            }
        }
        return photos;
    }

    /**
     * Newest first. May return null when the media store cannot be read.
     */
    private Cursor query(String selection, String[] args) {
        try {
            return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                    selection, args, MediaStore.Images.Media.DATE_ADDED + " DESC");
        } catch (RuntimeException e) {
            // Callers treat null as no rows: an empty photo list, or an album list with only the
            // recent entry.
            return null;
        }
    }
}
