// Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu): a small side menu that
// slides the content view aside to show a menu view behind it. Only the members the app calls.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SlidingMenu extends FrameLayout {

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    /**
     * Any other mode opens the menu to the left; the library's both-sides mode (2) and its
     * secondary menu have no counterpart here.
     */
    private static final int MODE_RIGHT = 1;
    private static final int TOUCHMODE_MARGIN = 0;
    private static final int TOUCHMODE_FULLSCREEN = 1;
    private static final int ANIMATION_MILLIS = 250;

    private final FrameLayout behind;
    private final FrameLayout above;
    private int mode;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int behindOffset;
    private int shadowWidth;
    private Drawable shadowDrawable;
    private float fadeDegree;
    private float behindScrollScale;
    private boolean menuShowing;
    private OnOpenedListener openedListener;
    private OnClosedListener closedListener;
    private final List<View> ignoredViews = new ArrayList<View>();
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    /** Puts the view shown behind the content, the menu. */
    public void setMenu(View view) {
        behind.removeAllViews();
        behind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Puts the content view, the one that slides aside. */
    public void setContent(View view) {
        above.removeAllViews();
        above.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        applyPosition();
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = getResources().getDrawable(resId);
        invalidate();
    }

    public void setFadeDegree(float degree) {
        fadeDegree = degree;
        applyPosition();
    }

    public void setBehindScrollScale(float scale) {
        behindScrollScale = scale;
        applyPosition();
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        openedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        closedListener = listener;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu(boolean animate) {
        moveTo(true, animate);
    }

    public void showContent(boolean animate) {
        moveTo(false, animate);
    }

    public void toggle() {
        moveTo(!menuShowing, true);
    }

    /** Touches starting on this view never drag the menu (e.g. a horizontal pager). */
    public void addIgnoredView(View view) {
        if (!ignoredViews.contains(view)) {
            ignoredViews.add(view);
        }
    }

    public void clearIgnoredViews() {
        ignoredViews.clear();
    }

    private int menuWidth() {
        return Math.max(0, getWidth() - behindOffset);
    }

    /** Content offset for the open or closed state; negative when the menu is on the right. */
    private float targetOffset(boolean open) {
        if (!open) {
            return 0;
        }
        return mode == MODE_RIGHT ? -menuWidth() : menuWidth();
    }

    private void moveTo(boolean open, boolean animate) {
        boolean changed = menuShowing != open;
        menuShowing = open;
        float target = targetOffset(open);
        if (animate && getWidth() > 0) {
            above.animate().translationX(target).setDuration(ANIMATION_MILLIS)
                    .setUpdateListener(animation -> applyBehind()).start();
        } else {
            above.setTranslationX(target);
            applyBehind();
        }
        if (changed) {
            if (open && openedListener != null) {
                openedListener.onOpened();
            } else if (!open && closedListener != null) {
                closedListener.onClosed();
            }
        }
    }

    private void applyPosition() {
        above.setTranslationX(targetOffset(menuShowing));
        applyBehind();
    }

    /** Scrolls and fades the menu by how far it is uncovered. */
    private void applyBehind() {
        int width = menuWidth();
        float open = width == 0 ? (menuShowing ? 1 : 0) : Math.abs(above.getTranslationX()) / width;
        float shift = (1 - open) * width * behindScrollScale;
        behind.setTranslationX(mode == MODE_RIGHT ? shift : -shift);
        // The fade lowers the menu's own alpha, so the window background shows through, where the
        // library paints a black layer over the menu.
        behind.setAlpha(1 - fadeDegree * (1 - open));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyPosition();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadowDrawable != null && shadowWidth > 0) {
            int edge = (int) above.getTranslationX() + (mode == MODE_RIGHT ? getWidth() : 0);
            int left = mode == MODE_RIGHT ? edge : edge - shadowWidth;
            shadowDrawable.setBounds(left, 0, left + shadowWidth, getHeight());
            shadowDrawable.draw(canvas);
        }
    }

    private boolean isIgnored(MotionEvent ev) {
        Rect rect = new Rect();
        for (View view : ignoredViews) {
            if (view.getGlobalVisibleRect(rect) && rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return true;
            }
        }
        return false;
    }

    /** A drag may start anywhere in fullscreen mode, near the edge in margin mode, or on the open content. */
    private boolean canStartDrag(MotionEvent ev) {
        if (menuShowing) {
            return true;
        }
        if (isIgnored(ev)) {
            return false;
        }
        if (touchModeAbove == TOUCHMODE_FULLSCREEN) {
            return true;
        }
        if (touchModeAbove == TOUCHMODE_MARGIN) {
            float margin = 2 * touchSlop + shadowWidth;
            return mode == MODE_RIGHT ? ev.getX() > getWidth() - margin : ev.getX() < margin;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A touch on the uncovered content of an open menu closes it.
                return menuShowing && isOnContent(ev);
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                        && canStartDrag(ev)) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    private boolean isOnContent(MotionEvent ev) {
        float x = ev.getX() - above.getTranslationX();
        return x >= 0 && x <= getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                // Unlike the library, the content does not follow the finger during a drag, and
                // release speed is not used. Only the sign of the whole swipe, mirrored for a
                // right menu, chooses open or closed.
                float dx = ev.getX() - downX;
                if (mode == MODE_RIGHT) {
                    dx = -dx;
                }
                if (dragging) {
                    moveTo(dx > 0, true);
                } else if (menuShowing) {
                    showContent(true);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
