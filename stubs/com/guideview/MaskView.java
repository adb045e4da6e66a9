// Part of the stand-in for GuideView (a guide library vendored as com.guideview, not served by any
// registry). The overlay a Guide shows: a dimmed area with the highlight cut out, an optional line
// round the highlight, and the component views placed beside it.
package com.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class MaskView extends ViewGroup {

    private final Guide guide;
    private final GuideBuilder config;
    private final Rect full;
    private final Rect hole;
    private final float density;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Component> components = new ArrayList<Component>();

    MaskView(Context context, Guide guide, GuideBuilder config, Rect full, Rect hole) {
        super(context);
        this.guide = guide;
        this.config = config;
        this.full = full;
        this.hole = hole;
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        maskPaint.setColor(Color.argb(config.alpha, 0, 0, 0));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(config.borderWidth);
        if (config.borderDash > 0 && config.borderGap > 0) {
            borderPaint.setPathEffect(new DashPathEffect(new float[] {config.borderDash, config.borderGap}, 0));
        }
    }

    void addComponent(Component component, View view) {
        components.add(component);
        addView(view);
    }

    private Path holePath() {
        Path path = new Path();
        if (hole.isEmpty()) {
            return path;
        }
        if (config.graphStyle == Component.CIRCLE) {
            path.addCircle(hole.exactCenterX(), hole.exactCenterY(),
                    Math.max(hole.width(), hole.height()) / 2f, Path.Direction.CW);
        } else {
            float radius = config.corner * density;
            path.addRoundRect(new RectF(hole), radius, radius, Path.Direction.CW);
        }
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path mask = holePath();
        mask.addRect(new RectF(full), Path.Direction.CW);
        mask.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(mask, maskPaint);
        if (config.borderWidth > 0) {
            canvas.drawPath(holePath(), borderPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Component component = components.get(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int anchor = component.getAnchor();
            int fit = component.getFitPosition();
            int x;
            int y;
            if (anchor == Component.ANCHOR_LEFT || anchor == Component.ANCHOR_RIGHT) {
                x = anchor == Component.ANCHOR_LEFT ? hole.left - w : hole.right;
                y = fit == Component.FIT_START ? hole.top
                        : fit == Component.FIT_END ? hole.bottom - h : hole.centerY() - h / 2;
            } else {
                y = anchor == Component.ANCHOR_TOP ? hole.top - h
                        : anchor == Component.ANCHOR_BOTTOM ? hole.bottom : hole.centerY() - h / 2;
                x = fit == Component.FIT_START ? hole.left
                        : fit == Component.FIT_END ? hole.right - w : hole.centerX() - w / 2;
            }
            x = Math.max(0, Math.min(x + (int) (component.getXOffset() * density), getWidth() - w));
            y = Math.max(0, Math.min(y + (int) (component.getYOffset() * density), getHeight() - h));
            child.layout(x, y, x + w, y + h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean passOn = (!config.overlayTarget && hole.contains(x, y))
                || (config.outsideTouchable && !full.contains(x, y));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && passOn) {
            // The touch goes on to the view below; the guide closes once this touch is handled.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    guide.dismiss();
                }
            });
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            guide.dismiss();
        }
        return true;
    }
}
