/*
 * Turns the IllegalArgumentException that the base pager can throw while deciding whether to
 * intercept a touch into a plain "don't intercept" answer; all other pager behaviour is inherited
 * unchanged.
 */
package com.app.materialwallpaper.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores the IllegalArgumentException ("pointerIndex out of range") that a
 * zoomable child's multi-touch can raise in onInterceptTouchEvent.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False leaves the gesture with the child view.
            return false;
        }
    }
}
