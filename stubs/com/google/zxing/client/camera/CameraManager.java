// Stand-in for the ZXing Android client's CameraManager. There is no camera behind it: it keeps
// the driver state (open, previewing, torch, zoom) that the scanner screen drives, and the framing
// rectangle ViewfinderView draws.
package com.google.zxing.client.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {

    private static final int MAX_ZOOM = 10;

    private final Context context;
    private boolean open;
    private boolean previewing;
    private boolean torch;
    private int zoom;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (holder == null) {
            throw new IOException("No preview surface");
        }
        open = true;
    }

    public synchronized void closeDriver() {
        open = false;
        previewing = false;
        torch = false;
    }

    public synchronized void startPreview() {
        if (open) {
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        previewing = false;
    }

    public synchronized void setTorch(boolean newSetting) {
        if (open) {
            torch = newSetting;
        }
    }

    public synchronized void zoomIn() {
        if (open && zoom < MAX_ZOOM) {
            zoom++;
        }
    }

    public synchronized void zoomOut() {
        if (open && zoom > 0) {
            zoom--;
        }
    }

    /** A centred square of 5/8 of the screen's shorter side, where the barcode should be placed. */
    public synchronized Rect getFramingRect() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Point screen = new Point(metrics.widthPixels, metrics.heightPixels);
        int size = Math.min(screen.x, screen.y) * 5 / 8;
        int left = (screen.x - size) / 2;
        int top = (screen.y - size) / 2;
        return new Rect(left, top, left + size, top + size);
    }
}
