/*
 * Adapts an Android MotionEvent to BaseMotionEvent by passing pointer coordinates, count and ids
 * straight to the wrapped event in motionEvent. Pointer indices follow MotionEvent rules, from 0
 * to getPointerCount() - 1. The constructor is protected, so only this package or subclasses
 * create instances.
 */
package com.solranex.etrip.photo;

import android.view.MotionEvent;

public class MotionEventWrapper extends BaseMotionEvent {
    protected MotionEventWrapper(MotionEvent motionEvent) {
        super(motionEvent);

    }

    @Override
    public float getX(int pointerIndex) {
        return motionEvent.getX(pointerIndex);
    }

    @Override
    public float getY(int pointerIndex) {
        return motionEvent.getY(pointerIndex);
    }

    @Override
    public int getPointerCount() {
        return motionEvent.getPointerCount();
    }

    @Override
    public int getPointerId(int pointerIndex) {
        return motionEvent.getPointerId(pointerIndex);
    }

}
