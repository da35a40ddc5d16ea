/*
 * Extends ViewPager so that it turns pages on a timer and decides when its parent may take over a
 * drag. startAutoScroll sets autoScrolling and queues handler message 0. The delay is interval
 * plus the scroller's duration, scaled by the two duration factors. stopAutoScroll clears that
 * message. At construction, reflection puts AutoScrollScroller in place of the pager's own
 * scroller, so its duration can be read. scrollToNextPage steps one page and wraps at the ends
 * when cycle is set. The touch overrides pause auto-scroll on a press, restart it on release, and
 * apply slideBorderMode at the first and last pages.
 */
package com.jalvadex.wxd.ui.homev2.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

/**
 * 自动幻灯片viewpager,导航使用,
 * <b>slideBorderMode</b> 是否锁住滚动到边界的touch事件(即滚动到第一个页面或最后一个页面<br/>
 */
public class AutoScrollViewPager extends ViewPager {

    /* 用来发送滚动消息的handler */
    private Handler scrollHandler;
    /* 自动滚动时间间隔,单位为毫秒 */
    long interval = 1500;
    /* 滚动方向, 0 向前一页, 其他值向后一页 */
    private int direction = 1;
    /* 到达边界时是否循环滚动 */
    private boolean cycle = true;
    /* 是否在手动滑动时暂停自动滑动 */
    private boolean stopScrollWhenTouch = true;
    /* 是否拦截控件到达边界时的touch事件 */
    private int slideBorderMode = 0;
    /* 控件到达边界时将滚动到头或者尾部的条目是否启用滚动动画 */
    private boolean borderAnimation = true;
    /* 自动滚动的持续时间与手动滑动的持续时间比因子 */
    double autoScrollDurationFactor = 1.0;
    /* 滑动持续时间因子 */
    double swipeScrollDurationFactor = 1.0;

    /**
     * True from startAutoScroll until stopAutoScroll; a touch-down only pauses scrolling while
     * this is set.
     */
    private boolean autoScrolling = false;;
    /* 手指按下后是否暂停模式 */
    private boolean resumeAfterTouch = false;
    /**
     * touchX is the latest x of a gesture and touchDownX its x at ACTION_DOWN; only the border
     * modes read them.
     */
    private float touchX = 0, touchDownX = 0;
    /**
     * Stays null if the reflective swap in replaceScroller throws; startAutoScroll reads its
     * duration.
     */
    AutoScrollScroller speedScroller = null;

    public AutoScrollViewPager(Context context) {
        super(context);
        init();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        scrollHandler = new AutoScrollHandler(this);
        replaceScroller();
    }

    public void startAutoScroll() {
        autoScrolling = true;
        // Example: interval 1500, a scroller duration of 600 and both factors 1.0 give 1500 + 600
        // / 1.0 * 1.0 = 2100 ms; an autoScrollDurationFactor of 2.0 gives 1800 ms. The cast to
        // long drops the fraction.
        sendDelayedScroll((long) (interval + speedScroller.getDuration() / autoScrollDurationFactor * swipeScrollDurationFactor));
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        scrollHandler.removeMessages(0);
    }

    public void setSwipeScrollDurationFactor(double swipeScrollDurationFactor) {
        this.swipeScrollDurationFactor = swipeScrollDurationFactor;
    }

    public void setAutoScrollDurationFactor(double autoScrollDurationFactor) {
        this.autoScrollDurationFactor = autoScrollDurationFactor;
    }

    void sendDelayedScroll(long delay) {
        // Removing the pending message first means repeated calls keep a single scroll queued,
        // timed from the latest call.
        scrollHandler.removeMessages(0);
        scrollHandler.sendEmptyMessageDelayed(0, delay);
    }

    /* 通过反射把ViewPager内部的scroller替换为可调节速度的scroller */
    private void replaceScroller() {
        try {
            Field scroller;
            // Fields "mScroller" and "sInterpolator" are looked up by name on ViewPager. If either
            // is absent, the exception is caught and the pager keeps its own scroller.
            scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);

            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            // "sInterpolator" is read with a null receiver, so it must be a static field.
            speedScroller = new AutoScrollScroller(getContext(), (Interpolator) interpolator.get(null));
            // The scroller is set on this instance only, so other ViewPagers keep their own.
            scroller.set(this, speedScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scrollToNextPage() {
        PagerAdapter adapter = getAdapter();
        int currentItem = getCurrentItem();

        if( adapter != null ){
            int totalCount = adapter.getCount();

            // With no adapter or fewer than two pages, nothing moves.
            if(totalCount > 1) {
                // direction 0 steps back and any other value steps forward. Example: 3 pages, item
                // 2, direction 1 gives nextItem 3 == totalCount. That wraps to 0 when cycle is
                // true; otherwise the pager stays on item 2.
                int nextItem = (direction == 0) ? --currentItem : ++currentItem;

                if (nextItem < 0) {
                    if (cycle) {
                        setCurrentItem(totalCount - 1, borderAnimation);
                    }

                } else if (nextItem == totalCount) {
                    if (cycle) {
                        setCurrentItem(0, borderAnimation);
                    }

                } else {
                    // Ordinary steps always animate; borderAnimation applies only to the
                    // wrap-around jumps above.
                    setCurrentItem(nextItem, true);
                }
            }
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        if (!stopScrollWhenTouch) {

        } else {
            // A press during auto-scroll records resumeAfterTouch, so the matching ACTION_UP
            // restarts the timer with a full delay.
            if (action == MotionEvent.ACTION_DOWN && autoScrolling) {
                resumeAfterTouch = true;
                stopAutoScroll();
            } else if (ev.getAction() == MotionEvent.ACTION_UP
                    && resumeAfterTouch) {
                startAutoScroll();
            }
        }

        // Only modes 1 and 2 handle the edges; any other value goes straight to the default at the
        // end.
        if(slideBorderMode == 2 || slideBorderMode == 1){
            touchX = ev.getX();
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                touchDownX = touchX;
            }

            int currentItem = getCurrentItem();
            PagerAdapter adapter = getAdapter();
            int pageCount = adapter == null ? 0 : adapter.getCount();
            // True on the first page when the finger has not moved left of its down point, and on
            // the last page when it has not moved right of it. On ACTION_DOWN both x values are
            // equal, so a press at either end already matches.
            if ((currentItem == 0 && touchDownX <= touchX) || (currentItem == pageCount - 1 && touchDownX >= touchX)) {
                if(slideBorderMode == 2){
                    // Mode 2 lets the parent intercept, so a drag past the edge can go to the
                    // parent.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }else {//非一次性锁定
                    if(pageCount > 1){
                        // Mode 1 jumps to the mirrored page: with 5 pages, page 0 goes to 4 and
                        // page 4 goes to 0. With one page it does not move.
                        setCurrentItem(pageCount - currentItem - 1, borderAnimation);
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return super.dispatchTouchEvent(ev);
            }
        }
        // Outside the border cases the pager claims the gesture, so the parent cannot intercept
        // it.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);

    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    // direction
    public int getDirection() {
        // Any nonzero direction is reported as 1, which matches how scrollToNextPage treats it.
        return (direction == 0) ? 0 : 1;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public int getSlideBorderMode() {
        return slideBorderMode;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    private float lastX = 0;
    private float lastY = 0;
    /**
     * count sums the absolute vertical travel since ACTION_DOWN and countX the horizontal travel;
     * each MOVE adds its distance from the previous point.
     */
    private float count = 0;     //移动幅度，判断是否需要拦截消息
    private float countX = 0;     //移动幅度，判断是否需要拦截消息
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                count = 0;
                countX = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float mx = ev.getX();
                float my = ev.getY();
                countX += Math.abs(mx - lastX);
                count += Math.abs(my - lastY);
                lastX = mx;
                lastY = my;
                // Example: moves of (dx 3, dy 10) then (dx 4, dy 2) give countX 7 < count 12, so
                // the gesture counts as vertical and the parent may intercept it.
                if(countX < count){//判定竖直方向的滑动
                    //允许父控件拦截触摸事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // The interception result itself is always left to ViewPager; this method only changes the
        // parent's permission.
        return super.onInterceptTouchEvent(ev);
    }
}
