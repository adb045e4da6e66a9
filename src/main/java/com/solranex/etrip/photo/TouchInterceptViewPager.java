/*
 * A ViewPager that lets touch events reach the standard paging logic only as pageEdgeState
 * permits: always when allowsPaging() is true, otherwise only for drags in an allowed horizontal
 * direction. computeDelta records the first pointer on ACTION_DOWN and reports the offset from it
 * on move and up. onTouchEvent and onInterceptTouchEvent apply the same rules, and pageEdgeState
 * must be assigned before any touch arrives.
 */
package com.solranex.etrip.photo;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TouchInterceptViewPager extends ViewPager {
    /**
     * Position of the first pointer at the last ACTION_DOWN; updated only there.
     */
    PointF lastDownPoint;
    public PageEdgeState pageEdgeState;

    public TouchInterceptViewPager(Context context) {
        super(context);
    }

    public TouchInterceptViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Callback type carrying a touched page's view and its index.
     */
    public interface OnPageTouchListener {
        public void onPageTouch(View view, int index);
    }

    /**
     * Returns {dx, dy} of the first pointer from the down point on move and up, and null for down
     * and other actions. Example: down at (500, 300) and move to (420, 310) give {-80, 10}.
     */
    private float[] computeDelta(MotionEvent event) {
        float[] returnVal = null;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastDownPoint = new PointF(event.getX(0), event.getY(0));
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                PointF newDownPoint = new PointF(event.getX(0), event.getY(0));
                returnVal = new float[]{newDownPoint.x - lastDownPoint.x,
                        newDownPoint.y - lastDownPoint.y};
                break;
        }
        return returnVal;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean returnVal = false;
        // ACTION_UP reaches ViewPager even when the branches below reject it, so its drag state is
        // always ended.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            super.onTouchEvent(event);
        }
        float[] delta = computeDelta(event);
        if (pageEdgeState.allowsPaging()) {
            returnVal = super.onTouchEvent(event);
        } else if (delta != null && pageEdgeState.allowSwipeLeft && delta[0] < 0) {// leftward drag
            returnVal = super.onTouchEvent(event);
        } else if (delta != null && pageEdgeState.allowSwipeRight && delta[0] > 0) {
            returnVal = super.onTouchEvent(event);
        } else if (delta == null && (pageEdgeState.allowSwipeRight || pageEdgeState.allowSwipeLeft)) { // no delta yet, e.g. the first touch event
            returnVal = super.onTouchEvent(event);
        }
        // False when blocked, leaving the event unconsumed.
        return returnVal;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean returnVal = false;
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            super.onInterceptTouchEvent(event);
        }
        float[] delta = computeDelta(event);
        if (pageEdgeState.allowsPaging()) {
            // An IllegalArgumentException from the standard intercept is printed and counted as no
            // intercept, in this branch only.
            try {
                returnVal = super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (delta != null && pageEdgeState.allowSwipeLeft && delta[0] < 0) {// leftward drag
            returnVal = super.onInterceptTouchEvent(event);
        } else if (delta != null && pageEdgeState.allowSwipeRight && delta[0] > 0) {
            returnVal = super.onInterceptTouchEvent(event);
        } else if (delta == null && (pageEdgeState.allowSwipeRight || pageEdgeState.allowSwipeLeft)) { // no delta yet, e.g. the first touch event
            returnVal = super.onInterceptTouchEvent(event);
        }
        return returnVal;
    }

}
