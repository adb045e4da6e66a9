/*
 * Draws a gauge: a grey 270-degree arc starting at 135 degrees, with a blue arc over it whose
 * sweep is proportional to value on a 0 to 100 scale. setValue stores the value and requests a
 * redraw at once. animateTo starts a daemon thread that runs a ProgressAnimator given this view,
 * the target and the duration. onDraw clamps whatever value it reads, so out-of-range values still
 * stay within the track.
 */
package com.solranex.etrip.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 仪表盘式进度（0-100）：灰色底弧上画出当前值的弧
 */
public class SpeedProgressBar extends View {

    /** 当前值，0-100；ProgressAnimator 在后台线程中逐步改变它 */
    volatile float value;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SpeedProgressBar(Context context) {
        this(context, null);
    }

    public SpeedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes are 6dp wide, for example 18 pixels at density 3.0.
        float stroke = 6 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#E1E1E1"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#2B9AF3"));
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    /**
     * 在duration毫秒内从当前值变到target
     */
    public void animateTo(float target, int duration) {
        Thread thread = new Thread(new ProgressAnimator(this, target, duration));
        // Each call starts a separate thread; as a daemon it does not hold the process open.
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting the oval by half the stroke keeps the
        // whole line inside the padded area.
        float half = trackPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        // Angles run clockwise from the positive x axis, so a start at 135 with a sweep of 270
        // leaves a 90-degree opening at the bottom.
        canvas.drawArc(oval, 135, 270, false, trackPaint);
        float clamped = Math.max(0, Math.min(100, value));
        // Example: value 40 sweeps 270*40/100 = 108 degrees, and 150 is clamped to 100 and fills
        // the whole track.
        canvas.drawArc(oval, 135, 270 * clamped / 100f, false, progressPaint);
    }
}
