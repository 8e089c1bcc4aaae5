/*
 * Plain stand-in for the Baidu map SDK (a renderer not available here): a point as a
 * latitude and longitude pair; nothing is drawn, so the map only accepts it.
 */
package com.baidu.mapapi.model;

public class LatLng {

    /**
     * Both values are dropped; the SDK's LatLng keeps them in public latitude and longitude
     * fields.
     */
    public LatLng(double latitude, double longitude) {
    }
}
