// Stand-in for PagedDragDropGrid (ca.laplanete.mobile.pageddragdropgrid): shows the first page of
// its adapter as a grid of equal square cells. A cell whose view was long-pressed (onLongClick)
// follows the finger and, when dropped on another cell the swap check allows, the two items are
// swapped through the adapter. Paging and the delete drop zone are not provided.
package ca.laplanete.mobile.pageddragdropgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PagedDragDropGrid extends ViewGroup {

    private l adapter;
    private f canSwap;
    private h moveListener;
    private final List<View> cells = new ArrayList<View>();
    private View dragged;
    private int draggedIndex = -1;
    private float lastX;
    private float lastY;

    public PagedDragDropGrid(Context context) {
        super(context);
    }

    public PagedDragDropGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagedDragDropGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Builds one cell view for every item of the first page. */
    public void setAdapter(l adapter) {
        this.adapter = adapter;
        removeAllViews();
        cells.clear();
        if (adapter.a() > 0) {
            for (int i = 0; i < adapter.a(0); i++) {
                View cell = adapter.a(0, i);
                cells.add(cell);
                addView(cell);
            }
        }
        requestLayout();
    }

    public void setCanSwap(f canSwap) {
        this.canSwap = canSwap;
    }

    public void setOnMoveChengeListener(h moveListener) {
        this.moveListener = moveListener;
    }

    /** Starts dragging the cell that holds v. */
    public boolean onLongClick(View v) {
        View cell = v;
        ViewParent parent = v.getParent();
        while (parent != this && parent instanceof View) {
            cell = (View) parent;
            parent = cell.getParent();
        }
        int index = cells.indexOf(cell);
        if (parent != this || index < 0) {
            return false;
        }
        dragged = cell;
        draggedIndex = index;
        cell.bringToFront();
        if (moveListener != null) {
            moveListener.a(true);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        }
        return dragged != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragged == null) {
            return false;
        }
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_MOVE:
            dragged.setTranslationX(dragged.getTranslationX() + event.getX() - lastX);
            dragged.setTranslationY(dragged.getTranslationY() + event.getY() - lastY);
            lastX = event.getX();
            lastY = event.getY();
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            drop(event.getActionMasked() == MotionEvent.ACTION_UP);
            break;
        default:
            break;
        }
        return true;
    }

    private void drop(boolean swap) {
        int columns = Math.max(1, adapter.c());
        int cellSize = getCellSize();
        float centerX = dragged.getLeft() + dragged.getTranslationX() + cellSize / 2f;
        float centerY = dragged.getTop() + dragged.getTranslationY() + cellSize / 2f;
        int column = Math.min(columns - 1, Math.max(0, (int) (centerX / cellSize)));
        int row = Math.max(0, (int) (centerY / cellSize));
        int target = Math.min(cells.size() - 1, row * columns + column);
        dragged.setTranslationX(0);
        dragged.setTranslationY(0);
        if (swap && target != draggedIndex && (canSwap == null || canSwap.a(target))) {
            adapter.a(0, draggedIndex, target);
            Collections.swap(cells, draggedIndex, target);
        }
        dragged = null;
        draggedIndex = -1;
        requestLayout();
        if (moveListener != null) {
            moveListener.a(false);
        }
    }

    private int getCellSize() {
        return getMeasuredWidth() / Math.max(1, adapter == null ? 1 : adapter.c());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && adapter != null) {
            width = adapter.b(0);
        }
        int columns = adapter == null ? 1 : Math.max(1, adapter.c());
        int rows = adapter == null ? 0 : Math.max(adapter.b(), (cells.size() + columns - 1) / columns);
        int cellSize = width / columns;
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (View cell : cells) {
            cell.measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, cellSize * rows);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int columns = adapter == null ? 1 : Math.max(1, adapter.c());
        int cellSize = getCellSize();
        for (int i = 0; i < cells.size(); i++) {
            int x = (i % columns) * cellSize;
            int y = (i / columns) * cellSize;
            cells.get(i).layout(x, y, x + cellSize, y + cellSize);
        }
    }
}
