// Stands in for com.baidu.mapapi.map.MapView of the Baidu Map SDK (not served by any registry). A
// plain view, not a renderer: it owns the BaiduMap that holds the status and overlays, states
// them in its content description, places child views given MapViewLayoutParams, tells the map
// when it first has a size (the "map loaded" moment) and turns a tap into a marker click.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private boolean scaleControlShown = true;
    private boolean zoomControlsShown = true;
    private Point scaleControlPosition;
    private Point zoomControlsPosition;
    private float downX, downY;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A flat colour is all that is drawn, whereas the SDK's MapView renders the map itself.
        setBackgroundColor(Color.rgb(0xEE, 0xF2, 0xE6));
        setClickable(true);
        report();
    }

    public final BaiduMap getMap() {
        return map;
    }

    /**
     * Empty here, whereas in the SDK onResume and onPause resume and pause the map's rendering and
     * are meant to follow the host's lifecycle.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void setScaleControlPosition(Point point) {
        scaleControlPosition = point;
    }

    public void setZoomControlsPosition(Point point) {
        zoomControlsPosition = point;
    }

    final void report() {
        setContentDescription(map.describe());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            map.onViewSized();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    float radius = 24 * getResources().getDisplayMetrics().density;
                    if (!map.onTap(event.getX(), event.getY(), radius)) {
                        performClick();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof MapViewLayoutParams) {
            MapViewLayoutParams params = (MapViewLayoutParams) lp;
            LayoutParams frame = new LayoutParams(params.width, params.height);
            frame.leftMargin = params.point.x - Math.max(params.width, 0) / 2;
            frame.topMargin = params.point.y - Math.max(params.height, 0);
            return frame;
        }
        return new LayoutParams(lp);
    }
}
