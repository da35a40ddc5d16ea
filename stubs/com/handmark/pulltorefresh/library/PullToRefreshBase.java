// Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library):
// a vertical layout with a loading header, the refreshable view and a loading footer. Pulling
// past the header's height and releasing calls the refresh listener; onRefreshComplete ends it.
package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * The library's Mode also has MANUAL_REFRESH_ONLY, which this stub lacks.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2.0f;

    T refreshableView;
    private final FrameLayout refreshableViewWrapper;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;

    private Mode mode = Mode.PULL_FROM_START;
    Mode currentMode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private boolean beingDragged;
    private float initialY;
    private float lastY;
    private final int touchSlop;

    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        headerLayout = new LoadingLayout(context, false);
        footerLayout = new LoadingLayout(context, true);
        refreshableView = createRefreshableView(context, attrs);
        // The inner view is built from this view's attributes; a visibility given there is this
        // view's own (the list states show and hide this view), not the inner one's.
        refreshableView.setVisibility(VISIBLE);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableViewWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    /**
     * The library's proxy covers both the header and the footer; this stub returns the header
     * alone, so labels set through it never reach the footer.
     */
    public final ILoadingLayout getLoadingLayoutProxy() {
        return headerLayout;
    }

    public final void setMode(Mode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            currentMode = mode == Mode.BOTH ? Mode.PULL_FROM_START : mode;
            requestLayout();
        }
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
        clearOtherListeners();
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
        clearOtherListeners();
    }

    /** A listener set under another form replaces these two. */
    void clearOtherListeners() {
    }

    void clearOwnListeners() {
        onRefreshListener = null;
        onRefreshListener2 = null;
    }

    /**
     * Enters the refreshing state as if the user had pulled, and calls the refresh listener.
     * doScroll shows the loading layout; without it the list stays where it is.
     */
    public final void setRefreshing(boolean doScroll) {
        if (!refreshing) {
            if (!currentMode.permitsPullFromStart() && !currentMode.permitsPullFromEnd()) {
                currentMode = Mode.PULL_FROM_START;
            }
            startRefreshing(doScroll);
        }
    }

    public final void onRefreshComplete() {
        if (refreshing) {
            refreshing = false;
            beingDragged = false;
            headerLayout.reset();
            footerLayout.reset();
            smoothScrollTo(0);
        }
    }

    private void startRefreshing(boolean doScroll) {
        refreshing = true;
        LoadingLayout layout = currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
        layout.refreshing();
        if (doScroll) {
            smoothScrollTo(currentMode == Mode.PULL_FROM_END ? footerLayout.getHeight() : -headerLayout.getHeight());
        }
        callRefreshListener();
    }

    void callRefreshListener() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (currentMode == Mode.PULL_FROM_END) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The header and footer lie outside the visible area until pulled into view.
        post(new Runnable() {
            @Override
            public void run() {
                int height = getHeight();
                setPadding(0, -headerLayout.getHeight(), 0, -footerLayout.getHeight());
                LayoutParams lp = (LayoutParams) refreshableViewWrapper.getLayoutParams();
                if (height > 0 && lp.height != height) {
                    lp.height = height;
                    lp.weight = 0;
                    refreshableViewWrapper.requestLayout();
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // While refreshing, the library consumes move events unless scrolling while
                // refreshing is enabled, which is off by default; this stub lets them through, so
                // the inner list can scroll.
                if (refreshing) {
                    return false;
                }
                float diff = event.getY() - lastY;
                // By default the library also ignores moves that go more sideways than vertically;
                // this stub measures only the vertical distance.
                if (Math.abs(diff) > touchSlop) {
                    if (diff > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) {
                        currentMode = Mode.PULL_FROM_START;
                        beingDragged = true;
                    } else if (diff < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                        currentMode = Mode.PULL_FROM_END;
                        beingDragged = true;
                    }
                    lastY = event.getY();
                }
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (beingDragged) {
                    lastY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // The library starts refreshing on release only when a refresh listener is
                    // set; this stub refreshes with or without one.
                    if (pulledPastLoadingLayout()) {
                        startRefreshing(true);
                    } else {
                        headerLayout.reset();
                        footerLayout.reset();
                        smoothScrollTo(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent() {
        int value;
        if (currentMode == Mode.PULL_FROM_END) {
            value = Math.round(Math.max(initialY - lastY, 0) / FRICTION);
        } else {
            value = Math.round(Math.min(initialY - lastY, 0) / FRICTION);
        }
        // The library also passes the pull ratio to the loading layout to animate its indicator;
        // this stub only switches the labels.
        scrollTo(0, value);
        LoadingLayout layout = currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
        if (pulledPastLoadingLayout()) {
            layout.releaseToRefresh();
        } else {
            layout.pullToRefresh();
        }
    }

    private boolean pulledPastLoadingLayout() {
        int size = currentMode == Mode.PULL_FROM_END ? footerLayout.getHeight() : headerLayout.getHeight();
        return size > 0 && Math.abs(getScrollY()) >= size;
    }

    private void smoothScrollTo(int y) {
        ValueAnimator animator = ValueAnimator.ofInt(getScrollY(), y);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
