/*
 * Plain stand-in for the Baidu map SDK (a renderer not available here): the description
 * of a line through points; its points, colour and width are accepted and dropped, since
 * nothing is drawn.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {

    public PolylineOptions() {
    }

    /**
     * This stub accepts any list; the SDK's points() throws IllegalArgumentException for null or
     * fewer than two points.
     */
    public PolylineOptions points(List<LatLng> points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(int width) {
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Overlay();
    }
}
