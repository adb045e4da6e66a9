/*
 * Wraps one MotionEvent in a protected field, and each subclass implements the four index-based
 * pointer queries against that event.
 */
package com.solranex.etrip.photo;

import android.view.MotionEvent;

/**
 * Pointer queries on a touch event.
 */
public abstract class BaseMotionEvent {
    protected MotionEvent motionEvent;

    protected BaseMotionEvent(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }

    public abstract float getX(int pointerIndex);

    public abstract float getY(int pointerIndex);

    public abstract int getPointerCount();

    public abstract int getPointerId(int pointerIndex);
}
