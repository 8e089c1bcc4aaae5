/*
 * Plain stand-in for the Baidu map SDK (a renderer not available here): the map
 * controller. Nothing is drawn, so the location layer, map type, status changes and info
 * windows are accepted and dropped; addOverlay hands back the Overlay (a Marker for
 * MarkerOptions) that the app decorates, and the map keeps what it was given until clear()
 * (getOverlays, for tests to read what would be drawn). No rendered map exists to be clicked, so the click
 * listeners are accepted and never called.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    private final List<Overlay> overlays = new ArrayList<>();

    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setMapType(int type) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void setMapStatus(MapStatusUpdate update) {
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void showInfoWindow(InfoWindow window) {
    }

    public void hideInfoWindow() {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void removeMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }
}
