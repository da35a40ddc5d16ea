/*
 * Provides a ViewPager that the user can swipe only while canScroll is true. When it is false,
 * onTouchEvent and onInterceptTouchEvent both return false, so the pager neither handles nor
 * steals gestures, while setCurrentItem still changes pages. A nonzero lockMode freezes canScroll,
 * because setCanScroll only writes it while lockMode is 0.
 */
package com.jalvadex.wxd.ui.homev3.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * tab导航使用
 */
public class TabViewPager extends ViewPager {
    public boolean canScroll = false;
    /**
     * 是否锁住viewpager（切换页面）
     */
    public int lockMode = 0;

    public TabViewPager(Context context) {
        super(context);
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super( context, attrs);
    }

    public void setCanScroll(boolean canScroll){
        // With lockMode nonzero the call is ignored and canScroll keeps its current value.
        if(lockMode == 0){
            this.canScroll = canScroll;
        }
        refreshScrollState();
    }

    private void refreshScrollState(){
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(canScroll){
            return super.onTouchEvent( ev);
        }else{
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean retValue = false;
        if(canScroll){
            retValue = super.onInterceptTouchEvent( ev);
        }else{
            retValue = false;
            refreshScrollState();
        }
        return retValue;
    }

}
