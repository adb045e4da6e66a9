// Stand-in for MPAndroidChart's BarLineChartBase (not served by any registry; a renderer): only the
// members etrip calls. A view that keeps its data and settings and draws them plainly: the x labels
// under the plot, the series scaled from 0 to the largest value, a legend line and the description;
// the no-data text while there is no data. It neither drags nor zooms, and animations draw at once.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

/**
 * Draws the chart in one onDraw pass: it shrinks the plot rectangle by the x-label and legend
 * heights, draws the grid, labels and base line, then passes each slot's width and a yMax of at
 * least 1 to the subclass's drawData. The legend and the description are drawn last.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<?>>> extends View {

    protected final float density;
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T data;
    private String description = "";
    private String noDataText = "No chart data available.";
    private boolean drawBorders;
    private boolean drawGridBackground = true;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.DKGRAY);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * Each of these four setters ignores its argument in this stub, while MPAndroidChart turns
     * touch, drag, scaling or pinch zoom on or off.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Both animate methods only redraw at once, while MPAndroidChart animates over the given
     * duration.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    /** Draws the series; slot i of the plot holds x label i and is slotWidth wide. */
    protected abstract void drawData(Canvas canvas, T data, RectF plot, float slotWidth, float yMax);

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * density;
        textPaint.setTextSize(xAxis.getTextSize() * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.getXVals().isEmpty()) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float labelHeight = xAxis.isEnabled() ? textPaint.getTextSize() + gap : 0;
        float legendHeight = legend.isEnabled() ? legend.getTextSize() * density + gap : 0;
        RectF plot = new RectF(gap, gap, getWidth() - gap, getHeight() - gap - labelHeight - legendHeight);
        if (drawGridBackground) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, linePaint);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        linePaint.setColor(Color.LTGRAY);
        if (drawBorders) {
            canvas.drawRect(plot, linePaint);
        }
        float slotWidth = plot.width() / data.getXVals().size();
        for (int i = 0; i < data.getXVals().size(); i++) {
            float x = plot.left + slotWidth * (i + 0.5f);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, plot.top, x, plot.bottom, linePaint);
            }
            if (xAxis.isEnabled()) {
                canvas.drawText(data.getXVals().get(i), x, plot.bottom + labelHeight - gap / 2, textPaint);
            }
        }
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, linePaint);
        float yMax = data.getYMax() > 0 ? data.getYMax() : 1f;
        drawData(canvas, data, plot, slotWidth, yMax);

        textPaint.setTextAlign(Paint.Align.LEFT);
        if (legend.isEnabled()) {
            textPaint.setTextSize(legend.getTextSize() * density);
            float x = gap;
            float y = getHeight() - gap;
            for (DataSet<?> set : data.getDataSets()) {
                linePaint.setColor(set.getColor());
                linePaint.setStrokeWidth(3 * density);
                float form = legend.getFormSize() * density;
                canvas.drawLine(x, y - textPaint.getTextSize() / 3, x + form, y - textPaint.getTextSize() / 3, linePaint);
                x += form + gap / 2;
                canvas.drawText(set.getLabel(), x, y, textPaint);
                x += textPaint.measureText(set.getLabel()) + gap;
            }
        }
        if (description != null && description.length() > 0) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, plot.right, plot.bottom - gap, textPaint);
        }
    }
}
