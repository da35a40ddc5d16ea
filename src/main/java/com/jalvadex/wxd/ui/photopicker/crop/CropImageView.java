/*
 * Zoomable image view that draws crop regions over the image and lets the user edit them. Each
 * CropRegion holds its own copy of the view's unrotated matrix: layout and scaling reset that copy
 * from getUnrotatedMatrix, panning adds the same translation to it, and updateRect then recomputes
 * the region's screen rectangle. Touches are ignored while the host CropImageActivity reports
 * saving. Otherwise a down event picks the first region hit, move events resize or move that
 * region, and release zooms to fit it and re-centres the image. activity must hold a
 * CropImageActivity before any touch arrives, because onTouchEvent casts it.
 */
package com.jalvadex.wxd.ui.photopicker.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jalvadex.wxd.ui.photopicker.CropImageActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class CropImageView extends ZoomImageView
{
  public Context activity;
  /**
   * Regions in drawing order; other classes add to this list, read it and clear it directly.
   */
  public ArrayList<CropRegion> highlights = new ArrayList<>();
  private float lastX;
  private float lastY;
  /**
   * hitTest result from the current down event, passed to move on each move event.
   */
  private int movingHandle;
  /**
   * Region being dragged between down and up, or null.
   */
  CropRegion selected;

  public CropImageView(Context paramContext)
  {
    super(paramContext);
  }

  public CropImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  public CropImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }

  /**
   * Pans the image so that the region's screen rectangle lies within the view's bounds. A left
   * overflow takes priority over a right one, and a top overflow over a bottom one; a region 20px
   * past the left edge gives i=20 and pans by 20 horizontally, ignoring any right overflow. When
   * neither axis overflows, no pan happens.
   */
  private void keepInView(CropRegion paramCropRegion)
  {
    Rect localRect = paramCropRegion.imageRect;
    int i = Math.max(0, getLeft() - localRect.left);
    int j = Math.min(0, getRight() - localRect.right);
    int k = Math.max(0, getTop() - localRect.top);
    int l = Math.min(0, getBottom() - localRect.bottom);
    if (i == 0)
      i = j;
    if (k == 0)
      k = l;
    if ((i != 0) || (k != 0))
      panBy(i, k);
  }

  /**
   * Picks a scale at which the region fills 75% of the view along its limiting dimension, never
   * below 1. A 200x100 region in a 400x400 view gives min(0.75*2, 0.75*4)=1.5, so at current scale
   * 2 the target is 3. The zoom runs only when the target differs from the current scale by more
   * than 10% of the target. The region is always panned into view afterwards.
   */
  private void zoomToRegion(CropRegion paramCropRegion)
  {
    Rect localRect = paramCropRegion.imageRect;
    float f1 = localRect.width();
    float f2 = localRect.height();
    float f3 = Math.min(0.75F * (getWidth() / f1), 0.75F * (getHeight() / f2));
    float f4 = Math.max(1.0F, f3 * getScale());
    if (Math.abs(f4 - getScale()) / f4 > 0.1F)
    {
      // The zoom centre is the centre of the crop rectangle, mapped to screen coordinates by the
      // unrotated matrix.
      float[] arrayOfFloat = { paramCropRegion.cropRect.centerX(), paramCropRegion.cropRect.centerY() };
      getUnrotatedMatrix().mapPoints(arrayOfFloat);
      zoomTo(f4, arrayOfFloat[0], arrayOfFloat[1], 300.0F);
    }
    keepInView(paramCropRegion);
  }

  public void addHighlight(CropRegion paramCropRegion)
  {
    this.highlights.add(paramCropRegion);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas paramCanvas)
  {
    // The image is drawn first, then each region on top in list order.
    super.onDraw(paramCanvas);
    Iterator<CropRegion> localIterator = this.highlights.iterator();
    while (localIterator.hasNext())
      localIterator.next().draw(paramCanvas);
  }

  @Override
  protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
    // Region matrices are resynced only when BitmapHolder holds a bitmap; regions that report
    // needsZoom are zoomed to, and the image is re-centred in every case.
    if (BitmapHolder.getBitmap() != null)
    {
      Iterator<CropRegion> localIterator = this.highlights.iterator();
      while (localIterator.hasNext())
      {
        CropRegion localCropRegion = localIterator.next();
        localCropRegion.matrix.set(getUnrotatedMatrix());
        localCropRegion.updateRect();
        if (localCropRegion.needsZoom())
          zoomToRegion(localCropRegion);
      }
    }
    center(true, true);
  }

  @Override
  protected void onPan(float paramFloat1, float paramFloat2)
  {
    super.onPan(paramFloat1, paramFloat2);
    Iterator<CropRegion> localIterator = this.highlights.iterator();
    while (localIterator.hasNext())
    {
      CropRegion localCropRegion = localIterator.next();
      // Panning only translates, so each region adds the same offset to its matrix and does not
      // copy the view matrix.
      localCropRegion.matrix.postTranslate(paramFloat1, paramFloat2);
      localCropRegion.updateRect();
    }
  }

  @Override
  protected void onScale(float paramFloat1, float paramFloat2, float paramFloat3)
  {
    super.onScale(paramFloat1, paramFloat2, paramFloat3);
    Iterator<CropRegion> localIterator = this.highlights.iterator();
    while (localIterator.hasNext())
    {
      CropRegion localCropRegion = localIterator.next();
      // Scaling changes the whole matrix, so each region copies it again.
      localCropRegion.matrix.set(getUnrotatedMatrix());
      localCropRegion.updateRect();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    boolean bool;
    // While saving, the method returns false and leaves the event unconsumed, so no drag starts;
    // every other event is consumed.
    if (((CropImageActivity)this.activity).isSaving())
    {
      bool = false;
    }
    else
    {
      switch (paramMotionEvent.getAction())
      {
      case MotionEvent.ACTION_DOWN:
        // Only the first region hit is taken; a down outside every region leaves selected
        // unchanged.
        for (CropRegion localCropRegion : this.highlights)
        {
          // 1: touch outside the region, 32: touch inside it, anything else: an edge
          int i = localCropRegion.hitTest(paramMotionEvent.getX(), paramMotionEvent.getY());
          if (i != 1)
          {
            this.movingHandle = i;
            this.selected = localCropRegion;
            this.lastX = paramMotionEvent.getX();
            this.lastY = paramMotionEvent.getY();
            // A hit inside the region moves the whole region; a hit on an edge resizes it.
            this.selected.setMode(i == 32 ? TouchMode.Move : TouchMode.Grow);
            break;
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        // On release the view zooms to the dragged region and clears its mode; selected is reset
        // to null even when no region was hit.
        if (this.selected != null)
        {
          zoomToRegion(this.selected);
          this.selected.setMode(TouchMode.None);
        }
        this.selected = null;
        break;
      case MotionEvent.ACTION_MOVE:
        if (this.selected != null)
        {
          // Deltas are measured from the previous event, so each move applies only the change
          // since then; going from x=100 to x=110 shifts the region by 10.
          this.selected.move(this.movingHandle, paramMotionEvent.getX() - this.lastX, paramMotionEvent.getY() - this.lastY);
          this.lastX = paramMotionEvent.getX();
          this.lastY = paramMotionEvent.getY();
          keepInView(this.selected);
        }
        break;
      default:
        break;
      }
      // A second pass re-centres after the region handling: always on release, and during moves
      // only at scale 1.
      switch (paramMotionEvent.getAction())
      {
      case MotionEvent.ACTION_UP:
        center(true, true);
        break;
      case MotionEvent.ACTION_MOVE:
        if (getScale() == 1.0F)
          center(true, true);
        break;
      default:
        break;
      }
      bool = true;
    }
    return bool;
  }
}
