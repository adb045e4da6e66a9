// Stands in for com.baidu.mapapi.map.MapViewLayoutParams of the Baidu Map SDK (not served by any
// registry): places a child view of a MapView at a screen point, its bottom centre on the point.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.ViewGroup;

public final class MapViewLayoutParams extends ViewGroup.LayoutParams {
    final Point point;

    MapViewLayoutParams(int width, int height, Point point) {
        super(width, height);
        this.point = point;
    }

    public static final class Builder {
        private int width = WRAP_CONTENT;
        private int height = WRAP_CONTENT;
        private Point point = new Point(0, 0);

        public Builder point(Point point) {
            this.point = point;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(width, height, new Point(point));
        }
    }
}
