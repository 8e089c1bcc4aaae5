/*
 * Plain stand-in for the Baidu map SDK (a renderer not available here): the map's
 * state as its centre and zoom level; no map is drawn, so the Builder accepts and drops both.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    private MapStatus() {
    }

    public static final class Builder {

        public Builder() {
        }

        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public MapStatus build() {
            return new MapStatus();
        }
    }
}
