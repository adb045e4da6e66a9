/*
 * Paints a TextView's text with a top-to-bottom gradient by setting a LinearGradient shader on its
 * Paint just before each draw.
 */
package com.solranex.etrip.activity.drive;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Applies a vertical gradient to the text before drawing.
 */
class GradientPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final HistoryDetailActivity activity;
    final TextView view;

    GradientPreDrawListener(HistoryDetailActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        int height = view.getMeasuredHeight();
        // The gradient runs from y 0 to the measured height, so it spans the whole view; CLAMP
        // repeats the end colours beyond that range.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, height,
                Color.parseColor("#ff845a"), Color.parseColor("#ff3e3e"), Shader.TileMode.CLAMP);
        view.getPaint().setShader(linearGradient);
        // Returning true lets the draw go ahead in this pass.
        return true;
    }
}
