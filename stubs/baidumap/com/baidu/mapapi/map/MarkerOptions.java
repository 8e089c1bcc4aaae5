/*
 * Plain stand-in for the Baidu map SDK (a renderer not available here): the description
 * of a marker; the settings are accepted and dropped, since nothing is drawn (the grow
 * animation, anchor and flatness included).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    public enum MarkerAnimateType {
        grow
    }

    public MarkerOptions() {
    }

    /**
     * Null is accepted here; the SDK's position() throws IllegalArgumentException for a null
     * point.
     */
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        return this;
    }

    public MarkerOptions anchor(float anchorX, float anchorY) {
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType animateType) {
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Marker();
    }
}
