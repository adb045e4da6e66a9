// Stand-in for MPAndroidChart's LineChart (not served by any registry; a renderer): only the members
// etrip calls. Each data set is a polyline through its values with a dot on each.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws each set as a path through its slot centres, with the stroke width in dp times density,
 * then draws filled dots over the path.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, LineData data, RectF plot, float slotWidth, float yMax) {
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (Entry entry : set.getYVals()) {
                float x = plot.left + slotWidth * (entry.getXIndex() + 0.5f);
                float y = plot.bottom - entry.getVal() / yMax * plot.height();
                if (path.isEmpty()) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            for (Entry entry : set.getYVals()) {
                canvas.drawCircle(plot.left + slotWidth * (entry.getXIndex() + 0.5f),
                        plot.bottom - entry.getVal() / yMax * plot.height(), set.getCircleSize() * density, paint);
            }
        }
    }
}
