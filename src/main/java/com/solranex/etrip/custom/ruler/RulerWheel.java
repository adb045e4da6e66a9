/*
 * A horizontal ruler where dragging moves the selected index between 0 and max, one index for each
 * 10dp of drag. setValue sets the range and clamps the value. setData supplies labels by index,
 * and an index without a label shows its number. Touch handling collects horizontal drag, turns
 * whole tick widths into steps and routes each change through moveTo. moveTo clamps the value,
 * redraws and reports the old and new labels to the listener. onDraw draws only the ticks that fit
 * on either side of the fixed centre line, so the ruler seems to slide beneath it.
 */
package com.solranex.etrip.custom.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向刻度尺：左右拖动选择一个刻度，中间的竖线指示选中的值（0到max）
 */
public class RulerWheel extends View {

    private List<String> data = new ArrayList<>();
    private int value;
    private int max;
    private OnValueChangeListener<String> listener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 10dp between ticks; it serves both as the drawing gap and as the drag distance for one step.
     */
    private final float tickSpacing;
    private final float density;
    private float lastX;
    /**
     * Drag not yet turned into whole steps, kept so that slow drags add up; it is negative for
     * rightward drag.
     */
    private float dragRemainder;

    public RulerWheel(Context context) {
        this(context, null);
    }

    public RulerWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        tickSpacing = 10 * density;
        linePaint.setColor(Color.parseColor("#999999"));
        linePaint.setStrokeWidth(density);
        indicatorPaint.setColor(Color.parseColor("#2B9AF3"));
        indicatorPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param value 当前刻度
     * @param max   最大刻度
     */
    public void setValue(int value, int max) {
        this.max = max;
        // Clamped to 0..max, and a negative max gives 0; unlike moveTo, this does not call the
        // listener.
        this.value = Math.max(0, Math.min(max, value));
        invalidate();
    }

    /**
     * 每个刻度显示的文字，下标即刻度
     */
    public void setData(List<String> data) {
        // null becomes an empty list, so label falls back to index numbers.
        this.data = data == null ? new ArrayList<String>() : data;
        invalidate();
    }

    public void setScrollingListener(OnValueChangeListener<String> listener) {
        this.listener = listener;
    }

    public int getValue() {
        return value;
    }

    public int getSelectedValue() {
        return value;
    }

    private String label(int index) {
        // An index outside the list, including every index when no data is set, prints as the
        // number itself, for example "30".
        return index >= 0 && index < data.size() ? data.get(index) : String.valueOf(index);
    }

    private void moveTo(int newValue) {
        newValue = Math.max(0, Math.min(max, newValue));
        // An unchanged value, such as dragging further past either end, fires no callback.
        if (newValue == value) {
            return;
        }
        int old = value;
        value = newValue;
        invalidate();
        if (listener != null) {
            // The listener receives labels, not indices.
            listener.onValueChanged(this, label(old), label(newValue));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents from taking over the drag once it has started on the ruler.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = event.getX();
                dragRemainder = 0;
                if (listener != null) {
                    listener.onScrollStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // dragging left shows larger values
                dragRemainder += lastX - event.getX();
                lastX = event.getX();
                // The cast truncates toward zero, so partial ticks stay in dragRemainder. Example
                // with 30px spacing: a 75px drag to the left gives 2 steps and leaves 15, and a
                // 75px drag to the right gives -2 and leaves -15.
                int steps = (int) (dragRemainder / tickSpacing);
                if (steps != 0) {
                    dragRemainder -= steps * tickSpacing;
                    // One move event can cross several ticks, and moveTo reports that as a single
                    // change.
                    moveTo(value + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onScrollStopped(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (60 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float bottom = getHeight() - getPaddingBottom();
        // Ticks that fit in half the width, plus one so the edge tick is drawn. Example: width
        // 1080 and spacing 30 give 540/30+1 = 19 on each side.
        int visible = (int) (centerX / tickSpacing) + 1;
        for (int i = value - visible; i <= value + visible; i++) {
            if (i < 0 || i > max) {
                continue;
            }
            // The selected value sits on the centre line, and its neighbours are placed one
            // spacing apart.
            float x = centerX + (i - value) * tickSpacing;
            boolean major = i % 10 == 0;
            // Every tenth index is a labelled major tick and every fifth a medium one, at 20, 14
            // and 8 dp tall.
            float height = (major ? 20 : (i % 5 == 0 ? 14 : 8)) * density;
            canvas.drawLine(x, bottom - height, x, bottom, linePaint);
            if (major) {
                canvas.drawText(label(i), x, bottom - height - 4 * density, textPaint);
            }
        }
        // The indicator is drawn last, so it lies over the ticks.
        canvas.drawLine(centerX, getPaddingTop(), centerX, bottom, indicatorPaint);
    }

    public interface OnValueChangeListener<T> {
        void onValueChanged(RulerWheel wheel, T oldValue, T newValue);

        void onScrollStarted(RulerWheel wheel);

        void onScrollStopped(RulerWheel wheel);
    }
}
