package com.jalvadex.wxd.ui.photopicker.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a CropBitmap fitted into the view (the base matrix, which includes the bitmap's rotation)
 * with a zoom and pan on top (the supplementary matrix). Subclasses hear about pans and zooms
 * through onPan and onScale.
 */
public class ZoomImageView extends ImageView {

    /** Fits the rotated bitmap into the view. */
    protected final Matrix baseMatrix = new Matrix();
    /** The user's zoom and pan. */
    protected final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];

    /** The bitmap shown and its rotation. */
    protected final CropBitmap BitmapHolder = new CropBitmap(null, 0);

    private float maxZoom = 1f;
    private Runnable onLayoutRunnable;
    private BitmapCallback recycler;
    protected final Handler handler = new Handler();

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    /** Gets each bitmap this view replaces. */
    public void setRecycler(BitmapCallback recycler) {
        this.recycler = recycler;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Runnable runnable = onLayoutRunnable;
        if (runnable != null) {
            onLayoutRunnable = null;
            runnable.run();
        }
        if (BitmapHolder.getBitmap() != null) {
            fitMatrix(BitmapHolder, baseMatrix, true);
            setImageMatrix(getImageViewMatrix());
        }
    }

    /**
     * Shows bitmap (null shows nothing). With resetSupp the zoom and pan start over. Before the
     * view has a size this waits for the first layout.
     */
    public void setCropBitmap(final CropBitmap bitmap, final boolean resetSupp) {
        if (getWidth() <= 0) {
            onLayoutRunnable = new Runnable() {
                @Override
                public void run() {
                    setCropBitmap(bitmap, resetSupp);
                }
            };
            return;
        }
        if (bitmap != null && bitmap.getBitmap() != null) {
            fitMatrix(bitmap, baseMatrix, true);
            show(bitmap.getBitmap(), bitmap.getRotation());
        } else {
            baseMatrix.reset();
            show(null, 0);
        }
        if (resetSupp) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
        maxZoom = computeMaxZoom();
    }

    private void show(Bitmap bitmap, int rotation) {
        super.setImageBitmap(bitmap);
        Bitmap old = BitmapHolder.getBitmap();
        BitmapHolder.setBitmap(bitmap);
        BitmapHolder.setRotation(rotation);
        if (old != null && old != bitmap && recycler != null) {
            recycler.onBitmap(old);
        }
    }

    /** Shows nothing; the bitmap shown so far goes to the recycler. */
    public void clear() {
        setCropBitmap(null, true);
    }

    /** Lets go of the bitmap shown, without recycling it, and drops zoom and pan. */
    public void reset() {
        super.setImageBitmap(null);
        BitmapHolder.setBitmap(null);
        baseMatrix.reset();
        suppMatrix.reset();
        setImageMatrix(getImageViewMatrix());
    }

    /** Bitmap coordinates to view coordinates, rotation included. */
    protected Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /** Rotated-image coordinates to view coordinates. */
    public Matrix getUnrotatedMatrix() {
        Matrix unrotated = new Matrix();
        fitMatrix(BitmapHolder, unrotated, false);
        unrotated.postConcat(suppMatrix);
        return unrotated;
    }

    /** Fits the bitmap into the view, scaled up at most 3 times and centred. */
    private void fitMatrix(CropBitmap bitmap, Matrix matrix, boolean includeRotation) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        matrix.reset();
        if (w <= 0 || h <= 0) {
            return;
        }
        float scale = Math.min(Math.min(viewWidth / w, 3f), Math.min(viewHeight / h, 3f));
        if (includeRotation) {
            matrix.postConcat(bitmap.getRotateMatrix());
        }
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - w * scale) / 2f, (viewHeight - h * scale) / 2f);
    }

    /** Up to 4 times the size at which the bitmap shows at full resolution. */
    private float computeMaxZoom() {
        if (BitmapHolder.getBitmap() == null || getWidth() <= 0 || getHeight() <= 0) {
            return 1f;
        }
        float fw = (float) BitmapHolder.getWidth() / getWidth();
        float fh = (float) BitmapHolder.getHeight() / getHeight();
        return Math.max(fw, fh) * 4;
    }

    /** The zoom of the supplementary matrix; 1 when not zoomed. */
    public float getScale() {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Pans so the image is centred along an axis where it is smaller than the view, and has no gap
     * at an edge where it is larger.
     */
    public void center(boolean horizontal, boolean vertical) {
        Bitmap bitmap = BitmapHolder.getBitmap();
        if (bitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageViewMatrix().mapRect(rect);
        float deltaX = 0;
        float deltaY = 0;
        if (vertical) {
            int viewHeight = getHeight();
            if (rect.height() < viewHeight) {
                deltaY = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = viewHeight - rect.bottom;
            }
        }
        if (horizontal) {
            int viewWidth = getWidth();
            if (rect.width() < viewWidth) {
                deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            }
        }
        postTranslate(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());
    }

    /** Zooms to scale about (centerX, centerY) over durationMs. */
    public void zoomTo(float scale, final float centerX, final float centerY, final float durationMs) {
        final float step = (scale - getScale()) / durationMs;
        final float oldScale = getScale();
        final long startTime = System.currentTimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                float elapsed = Math.min(durationMs, System.currentTimeMillis() - startTime);
                zoomTo(oldScale + step * elapsed, centerX, centerY);
                if (elapsed < durationMs) {
                    handler.post(this);
                }
            }
        });
    }

    private void zoomTo(float scale, float centerX, float centerY) {
        if (scale > maxZoom) {
            scale = maxZoom;
        }
        float deltaScale = scale / getScale();
        suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        center(true, true);
        onScale(scale, centerX, centerY);
    }

    public void panBy(float dx, float dy) {
        postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    private void postTranslate(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        onPan(dx, dy);
    }

    /** Called after the image moved by (dx, dy). */
    protected void onPan(float dx, float dy) {
    }

    /** Called after the zoom changed to scale about (centerX, centerY). */
    protected void onScale(float scale, float centerX, float centerY) {
    }
}
