/*
 * Draws a horizontal bar with a label box above it. Callers set the maximum width, duration,
 * ratio, target value, progress width and per-frame step. They then call start, which resets the
 * animated fields and launches a daemon thread running a ProgressUpdater on this view. The
 * volatile fields are shared with that thread. onDraw only reads progressX, indicatorLeft,
 * indicatorRight, textX, currentText, initial and state, so what appears depends on how the
 * updater changes them. While initial is true, the filled part has zero length.
 */
package com.solranex.etrip.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;

/**
 * 横向电耗对比条：进度条向右伸长，上方的数值标签随之移动并计数到目标值（由 ProgressUpdater 在后台线程推进）
 */
public class SrdProgressBar extends View {

    static final int RUNNING_STATE = 0;

    // animation state, advanced by ProgressUpdater
    volatile double targetValue;
    volatile int duration;
    volatile boolean initial = true;
    volatile double currentValue;
    volatile String currentText = "0";
    volatile String targetText = "0";
    volatile int textX;
    volatile int progressX;
    volatile float step;
    /**
     * Starting width of the label box in pixels; start resets the box to span 0 to this value.
     */
    int indicatorWidth = 150;
    volatile int indicatorLeft;
    volatile int indicatorRight = indicatorWidth;
    volatile int barWidth;
    volatile float ratio;
    /**
     * start puts this back to RUNNING_STATE; onDraw paints the bar green once it equals
     * completeState (1) and blue otherwise.
     */
    volatile int state = RUNNING_STATE;
    final int completeState = 1;
    final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Rect textBounds = new Rect();

    private float progressWidth;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    public SrdProgressBar(Context context) {
        this(context, null);
    }

    public SrdProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        barPaint.setColor(Color.parseColor("#2B9AF3"));
        indicatorPaint.setColor(Color.parseColor("#FF8A00"));
    }

    public void setMaxWidth(int maxWidth) {
        barWidth = maxWidth;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 本条占最大宽度的比例，0-1
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setValue(double value) {
        targetValue = value;
        // Formats with at most two decimals and no trailing zeros: 3.456 becomes 3.46, and 2.50
        // becomes 2.5.
        targetText = new DecimalFormat("#.##").format(value);
    }

    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
    }

    /**
     * 每一帧（50毫秒）前进的像素
     */
    public void setOffset(float offset) {
        step = offset;
    }

    public void start() {
        // Every animated field is reset before the thread starts, so a second call replays from
        // zero.
        currentValue = 0;
        currentText = "0";
        textX = 0;
        progressX = 0;
        indicatorLeft = 0;
        indicatorRight = indicatorWidth;
        state = RUNNING_STATE;
        initial = true;
        Thread thread = new Thread(new ProgressUpdater(this));
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 40dp plus vertical padding, for example 120 pixels at density 3.0 with no padding; the
        // width follows the parent's spec.
        int height = (int) (40 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barHeight = 10 * density;
        // The 10dp track sits at the bottom of the content area across the full width, with ends
        // rounded by half its height.
        float barTop = getHeight() - getPaddingBottom() - barHeight;
        rect.set(0, barTop, getWidth(), barTop + barHeight);
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, trackPaint);
        // Filled length is the larger of progressX and the label's right edge, capped at
        // progressWidth. Example: progressX 80, indicatorRight 150 and progressWidth 400 give 150.
        float filled = Math.min(Math.max(progressX, indicatorRight), progressWidth);
        if (initial) {
            filled = 0;
        }
        barPaint.setColor(Color.parseColor(state == completeState ? "#70BF7D" : "#2B9AF3"));
        rect.set(0, barTop, filled, barTop + barHeight);
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, barPaint);
        // The label box runs from the top padding down to 4dp above the track.
        float indicatorBottom = barTop - 4 * density;
        rect.set(indicatorLeft, getPaddingTop(), indicatorRight, indicatorBottom);
        canvas.drawRoundRect(rect, 4 * density, 4 * density, indicatorPaint);
        // Read into a local once, so the measured bounds and the drawn text use the same string
        // even if the updater replaces it during this draw.
        String text = currentText;
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // The box centre plus half the text height roughly centres the text: top 0, box bottom 90
        // and text 30 high give (0+90+30)/2 = 60.
        float baseline = (getPaddingTop() + indicatorBottom + textBounds.height()) / 2;
        canvas.drawText(text, textX, baseline, textPaint);
    }
}
