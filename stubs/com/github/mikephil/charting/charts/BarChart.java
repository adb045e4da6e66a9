// Stand-in for MPAndroidChart's BarChart (not served by any registry; a renderer): only the members
// etrip calls. The data sets' bars stand side by side in each x slot, with a grey shadow to the
// top of the plot when bar shadows are on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, BarData data, RectF plot, float slotWidth, float yMax) {
        int sets = data.getDataSets().size();
        float barWidth = slotWidth * 0.8f / Math.max(sets, 1);
        for (int s = 0; s < sets; s++) {
            BarDataSet set = data.getDataSets().get(s);
            for (BarEntry entry : set.getYVals()) {
                float left = plot.left + slotWidth * (entry.getXIndex() + 0.1f) + barWidth * s;
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, plot.top, left + barWidth, plot.bottom, paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(left, plot.bottom - entry.getVal() / yMax * plot.height(), left + barWidth, plot.bottom, paint);
            }
        }
    }
}
