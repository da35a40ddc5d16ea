package com.jalvadex.wxd.ui.photopicker.crop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

/**
 * The crop rectangle drawn over the image. cropRect is in image coordinates, imageRect is the same
 * rectangle on screen (through matrix). Dragging inside moves it, dragging an edge resizes it,
 * keeping the aspect ratio when asked to.
 */
public class CropRegion {

    static final int GROW_NONE = 1;
    static final int GROW_LEFT_EDGE = 2;
    static final int GROW_RIGHT_EDGE = 4;
    static final int GROW_TOP_EDGE = 8;
    static final int GROW_BOTTOM_EDGE = 16;
    static final int MOVE = 32;

    /** How close (in px) a touch must be to an edge to grab it. */
    private static final float HYSTERESIS = 20f;
    private static final float MIN_SIZE = 25f;

    private final View view;
    /** The crop on screen. */
    public Rect imageRect;
    /** The crop in image coordinates. */
    public RectF cropRect;
    /** Image coordinates to screen coordinates. */
    public Matrix matrix;
    /** The bounds of the image. */
    private RectF imageBounds;

    private boolean maintainAspectRatio;
    private float aspectRatio;
    private boolean selected;
    private TouchMode mode = TouchMode.None;

    private final Paint outsidePaint = new Paint();
    private final Paint outlinePaint = new Paint();
    private final Paint handlePaint = new Paint();

    public CropRegion(View view) {
        this.view = view;
    }

    public void setup(Matrix m, Rect imageBounds, RectF cropRect, boolean maintainAspectRatio) {
        this.matrix = new Matrix(m);
        this.cropRect = cropRect;
        this.imageBounds = new RectF(imageBounds);
        this.maintainAspectRatio = maintainAspectRatio;
        this.aspectRatio = cropRect.width() / cropRect.height();
        this.imageRect = computeLayout();

        outsidePaint.setARGB(125, 50, 50, 50);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(3f);
        outlinePaint.setAntiAlias(true);
        handlePaint.setColor(Color.WHITE);
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setAntiAlias(true);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setMode(TouchMode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            view.invalidate();
        }
    }

    /** The selected region is the one the view zooms to after a layout. */
    public boolean needsZoom() {
        return selected;
    }

    /** Recomputes the screen rectangle after matrix or cropRect changed. */
    public void updateRect() {
        imageRect = computeLayout();
    }

    private Rect computeLayout() {
        RectF r = new RectF(cropRect);
        matrix.mapRect(r);
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    public void draw(Canvas canvas) {
        canvas.save();
        Path path = new Path();
        outlinePaint.setColor(selected ? Color.WHITE : Color.GRAY);
        if (selected) {
            Rect viewRect = new Rect();
            view.getDrawingRect(viewRect);
            path.addRect(new RectF(imageRect), Path.Direction.CW);
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawRect(viewRect, outsidePaint);
            canvas.restore();
            canvas.save();
        }
        canvas.drawRect(imageRect, outlinePaint);
        canvas.restore();
        if (mode == TouchMode.Grow || selected) {
            float radius = 8f;
            canvas.drawCircle(imageRect.left, imageRect.centerY(), radius, handlePaint);
            canvas.drawCircle(imageRect.right, imageRect.centerY(), radius, handlePaint);
            canvas.drawCircle(imageRect.centerX(), imageRect.top, radius, handlePaint);
            canvas.drawCircle(imageRect.centerX(), imageRect.bottom, radius, handlePaint);
        }
    }

    /**
     * 1 when (x, y) is outside the region, 32 inside it, otherwise the edges it is near (2 left,
     * 4 right, 8 top, 16 bottom, or-ed).
     */
    public int hitTest(float x, float y) {
        Rect r = computeLayout();
        boolean verticalCheck = (y >= r.top - HYSTERESIS) && (y < r.bottom + HYSTERESIS);
        boolean horizontalCheck = (x >= r.left - HYSTERESIS) && (x < r.right + HYSTERESIS);
        int edges = GROW_NONE;
        if (Math.abs(r.left - x) < HYSTERESIS && verticalCheck) {
            edges |= GROW_LEFT_EDGE;
        }
        if (Math.abs(r.right - x) < HYSTERESIS && verticalCheck) {
            edges |= GROW_RIGHT_EDGE;
        }
        if (Math.abs(r.top - y) < HYSTERESIS && horizontalCheck) {
            edges |= GROW_TOP_EDGE;
        }
        if (Math.abs(r.bottom - y) < HYSTERESIS && horizontalCheck) {
            edges |= GROW_BOTTOM_EDGE;
        }
        if (edges == GROW_NONE && r.contains((int) x, (int) y)) {
            edges = MOVE;
        } else if (edges != GROW_NONE) {
            edges &= ~GROW_NONE;
        }
        return edges;
    }

    /** Moves (edge 32) or resizes the region by a drag of (dx, dy) screen pixels. */
    public void move(int edge, float dx, float dy) {
        Rect r = computeLayout();
        float xScale = cropRect.width() / r.width();
        float yScale = cropRect.height() / r.height();
        if (edge == MOVE) {
            moveBy(dx * xScale, dy * yScale);
        } else {
            if (((GROW_LEFT_EDGE | GROW_RIGHT_EDGE) & edge) == 0) {
                dx = 0;
            }
            if (((GROW_TOP_EDGE | GROW_BOTTOM_EDGE) & edge) == 0) {
                dy = 0;
            }
            growBy(((edge & GROW_LEFT_EDGE) != 0 ? -1 : 1) * dx * xScale,
                    ((edge & GROW_TOP_EDGE) != 0 ? -1 : 1) * dy * yScale);
        }
    }

    private void moveBy(float dx, float dy) {
        cropRect.offset(dx, dy);
        // keep the region inside the image
        cropRect.offset(Math.max(0, imageBounds.left - cropRect.left), Math.max(0, imageBounds.top - cropRect.top));
        cropRect.offset(Math.min(0, imageBounds.right - cropRect.right), Math.min(0, imageBounds.bottom - cropRect.bottom));
        imageRect = computeLayout();
        view.invalidate();
    }

    private void growBy(float dx, float dy) {
        if (maintainAspectRatio) {
            if (dx != 0) {
                dy = dx / aspectRatio;
            } else if (dy != 0) {
                dx = dy * aspectRatio;
            }
        }
        // grows on both sides, so half the delta each side, at most to the image size
        RectF r = new RectF(cropRect);
        if (dx > 0 && r.width() + 2 * dx > imageBounds.width()) {
            dx = (imageBounds.width() - r.width()) / 2;
            if (maintainAspectRatio) {
                dy = dx / aspectRatio;
            }
        }
        if (dy > 0 && r.height() + 2 * dy > imageBounds.height()) {
            dy = (imageBounds.height() - r.height()) / 2;
            if (maintainAspectRatio) {
                dx = dy * aspectRatio;
            }
        }
        r.inset(-dx, -dy);
        // not smaller than the minimum size
        if (r.width() < MIN_SIZE) {
            r.inset(-(MIN_SIZE - r.width()) / 2, 0);
        }
        float minHeight = maintainAspectRatio ? MIN_SIZE / aspectRatio : MIN_SIZE;
        if (r.height() < minHeight) {
            r.inset(0, -(minHeight - r.height()) / 2);
        }
        // back inside the image
        if (r.left < imageBounds.left) {
            r.offset(imageBounds.left - r.left, 0);
        } else if (r.right > imageBounds.right) {
            r.offset(-(r.right - imageBounds.right), 0);
        }
        if (r.top < imageBounds.top) {
            r.offset(0, imageBounds.top - r.top);
        } else if (r.bottom > imageBounds.bottom) {
            r.offset(0, -(r.bottom - imageBounds.bottom));
        }
        cropRect.set(r);
        imageRect = computeLayout();
        view.invalidate();
    }

    /** The crop in the coordinates of an image scale times larger than the one shown. */
    public Rect getScaledCropRect(int scale) {
        return new Rect((int) (cropRect.left * scale), (int) (cropRect.top * scale),
                (int) (cropRect.right * scale), (int) (cropRect.bottom * scale));
    }
}
