// Stands in for com.baidu.mapapi.map.BaiduMap of the Baidu Map SDK (not served by any registry).
// No map engine or renderer is rebuilt: the map holds its status (centre, zoom), its overlays and
// its "my location" data, reports them through its MapView (content description), tells its
// listeners about status changes and map loading on the main thread, and hands a tap on a
// marker (see MapView) to the marker-click listener.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {
    /** How long a status animation of the SDK lasts. */
    private static final long ANIMATION_MS = 300;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    /** Tiananmen, zoom 12: where the SDK's map opens. */
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private float minZoom = 4f, maxZoom = 21f;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private boolean showMapPoi = true;
    private Point compassPosition;
    private boolean loaded;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedCallback mapLoadedCallback;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public final Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        sortOverlays();
        return overlay;
    }

    final void removeOverlay(Overlay overlay) {
        if (overlays.remove(overlay)) {
            overlay.map = null;
            view.report();
        }
    }

    final void sortOverlays() {
        Collections.sort(overlays, new Comparator<Overlay>() {
            @Override
            public int compare(Overlay a, Overlay b) {
                return a.zIndex < b.zIndex ? -1 : (a.zIndex == b.zIndex ? 0 : 1);
            }
        });
        view.report();
    }

    public final void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        view.report();
    }

    /** The markers whose position lies in the bounds, as the SDK gives them. */
    public final List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && bounds.contains(((Marker) overlay).position)) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    public final MapStatus getMapStatus() {
        return status;
    }

    /** Moves at once; the listener hears of it on the main thread. */
    public final void setMapStatus(MapStatusUpdate update) {
        changeStatus(update, 0);
    }

    /**
     * Moves at once (there is nothing to animate), but the listener hears of the end of the move
     * only after the time the SDK's animation takes, as with the SDK.
     */
    public final void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update, ANIMATION_MS);
    }

    private void changeStatus(MapStatusUpdate update, long duration) {
        if (update == null) {
            return;
        }
        MapStatus next = update.applyTo(status);
        status = new MapStatus(next.target, Math.max(minZoom, Math.min(maxZoom, next.zoom)));
        view.report();
        final MapStatus changed = status;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (statusChangeListener != null) {
                    statusChangeListener.onMapStatusChangeStart(changed);
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (statusChangeListener != null) {
                    statusChangeListener.onMapStatusChange(changed);
                    statusChangeListener.onMapStatusChangeFinish(changed);
                }
            }
        }, duration);
    }

    public final void setMaxAndMinZoomLevel(float max, float min) {
        if (max < min) {
            return;
        }
        maxZoom = max;
        minZoom = min;
    }

    public final Projection getProjection() {
        return new Projection(this);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.report();
    }

    public final void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.report();
    }

    public final void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public final void showMapPoi(boolean show) {
        showMapPoi = show;
    }

    public final void setCompassPosition(Point point) {
        compassPosition = point;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    /** Called back on the main thread once the view has a size (at once if it already has). */
    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (loaded) {
            postLoaded();
        }
    }

    final void onViewSized() {
        if (!loaded) {
            loaded = true;
            postLoaded();
        }
    }

    private void postLoaded() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mapLoadedCallback != null) {
                    mapLoadedCallback.onMapLoaded();
                }
            }
        });
    }

    /** A tap at a view point: the topmost marker within the touch radius gets the click. */
    final boolean onTap(float x, float y, float radius) {
        if (markerClickListener == null) {
            return false;
        }
        Projection projection = getProjection();
        Marker hit = null;
        double best = radius * radius;
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (overlay instanceof Marker) {
                Point p = projection.toScreenLocation(((Marker) overlay).position);
                double d = (p.x - x) * (p.x - x) + (p.y - y) * (p.y - y);
                if (d <= best) {
                    best = d;
                    hit = (Marker) overlay;
                }
            }
        }
        return hit != null && markerClickListener.onMarkerClick(hit);
    }

    final void destroy() {
        clear();
        handler.removeCallbacksAndMessages(null);
        markerClickListener = null;
        mapLoadedCallback = null;
        statusChangeListener = null;
    }

    final int viewWidth() {
        return view.getWidth();
    }

    final int viewHeight() {
        return view.getHeight();
    }

    /** One line about what the map holds, for the view's content description. */
    final String describe() {
        int markers = 0, lines = 0, grounds = 0;
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                markers++;
            } else if (overlay instanceof Polyline) {
                lines++;
            } else {
                grounds++;
            }
        }
        StringBuilder sb = new StringBuilder("map centre ")
                .append(String.format(java.util.Locale.US, "%.5f,%.5f", status.target.latitude, status.target.longitude))
                .append(" zoom ").append(status.zoom)
                .append(", markers ").append(markers)
                .append(", polylines ").append(lines)
                .append(", ground overlays ").append(grounds);
        if (myLocationEnabled && myLocationData != null) {
            sb.append(String.format(java.util.Locale.US, ", my location %.5f,%.5f", myLocationData.latitude, myLocationData.longitude));
        }
        return sb.toString();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
