// Stands in for com.baidu.mapapi.clusterutil.clustering.ClusterManager of the Baidu
// marker-clustering utility (not served by any registry). It holds the items, groups those that
// fall in the same 100-pixel grid cell at the map's zoom, puts one marker per cluster (see
// DefaultClusterRenderer.MIN_CLUSTER_SIZE) or per item on the BaiduMap, re-clusters when the zoom
// changes, and, as the map's marker-click listener, hands a tapped marker to the cluster or item
// listener.
package com.baidu.mapapi.clusterutil.clustering;

import android.content.Context;

import com.baidu.mapapi.clusterutil.clustering.view.DefaultClusterRenderer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMarkerClickListener, BaiduMap.OnMapStatusChangeListener {
    private static final int GRID_SIZE = 100;

    private final BaiduMap map;
    private final List<T> items = new ArrayList<>();
    private final Map<Marker, Cluster<T>> clusterMarkers = new HashMap<>();
    private final Map<Marker, T> itemMarkers = new HashMap<>();
    private float clusteredZoom = Float.NaN;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;

    /**
     * The context is ignored here, whereas the library's ClusterManager uses it to build its
     * DefaultClusterRenderer.
     */
    public ClusterManager(Context context, BaiduMap map) {
        this.map = map;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    public void clearItems() {
        items.clear();
    }

    /** Groups the items at the current zoom and replaces this manager's markers on the map. */
    public void cluster() {
        // Clustering runs on the calling thread and the markers change at once, whereas the
        // library clusters on a background task and renders the result afterwards.
        for (Marker marker : clusterMarkers.keySet()) {
            marker.remove();
        }
        for (Marker marker : itemMarkers.keySet()) {
            marker.remove();
        }
        clusterMarkers.clear();
        itemMarkers.clear();
        float zoom = map.getMapStatus().zoom;
        clusteredZoom = zoom;
        double cells = 256.0 * Math.pow(2, zoom) / GRID_SIZE;
        Map<String, GridCluster<T>> grid = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            double x = (p.longitude + 180.0) / 360.0;
            double phi = Math.toRadians(p.latitude);
            double y = (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2;
            String key = (long) Math.floor(x * cells) + ":" + (long) Math.floor(y * cells);
            GridCluster<T> cluster = grid.get(key);
            if (cluster == null) {
                cluster = new GridCluster<>();
                grid.put(key, cluster);
            }
            cluster.items.add(item);
        }
        for (GridCluster<T> cluster : grid.values()) {
            if (DefaultClusterRenderer.shouldRenderAsCluster(cluster)) {
                // A cluster marker gets no icon here, whereas the library's renderer draws a
                // bubble showing how many items the cluster holds.
                Overlay marker = map.addOverlay(new MarkerOptions().position(cluster.getPosition()));
                clusterMarkers.put((Marker) marker, cluster);
            } else {
                for (T item : cluster.items) {
                    Overlay marker = map.addOverlay(new MarkerOptions().position(item.getPosition()).icon(item.getBitmapDescriptor()));
                    itemMarkers.put((Marker) marker, item);
                }
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = clusterMarkers.get(marker);
        if (cluster != null) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        T item = itemMarkers.get(marker);
        if (item != null) {
            return itemClickListener != null && itemClickListener.onClusterItemClick(item);
        }
        return false;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    /** Re-clusters when the zoom differs from the one the markers were made for. */
    @Override
    public void onMapStatusChange(MapStatus status) {
        if (!Float.isNaN(clusteredZoom) && status.zoom != clusteredZoom) {
            cluster();
        }
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        onMapStatusChange(status);
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private static final class GridCluster<T extends ClusterItem> implements Cluster<T> {
        final List<T> items = new ArrayList<>();

        @Override
        public LatLng getPosition() {
            double lat = 0, lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            return new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
