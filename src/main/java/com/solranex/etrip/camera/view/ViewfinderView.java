/*
 * onDraw reads the framing square from CameraManager on every pass; drawViewfinder only
 * invalidates to trigger that.
 */
package com.solranex.etrip.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.solranex.etrip.camera.device.CameraManager;

/**
 * Drawn over the camera preview: darkens everything but the framing square and outlines it.
 */
public final class ViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CameraManager manager = CameraManager.getInstance();
        // Nothing is drawn until CameraManager.init has run.
        if (manager == null) {
            return;
        }
        // The square comes from display metrics, not this view's size, so it lines up only when
        // the view fills the screen; on 1080x1920 it has side 675, left 202, top 622.
        Rect frame = manager.getFramingRect();
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        // Translucent black for the four bands around the square.
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFF2B9AF3);
        canvas.drawRect(frame, paint);
    }
}
