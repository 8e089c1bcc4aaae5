/*
 * Plain stand-in for the Baidu map SDK (a renderer not available here): a bubble above
 * a map point; nothing is drawn, so its view, point and offset are accepted and dropped.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    public InfoWindow(View view, LatLng position, int yOffset) {
    }
}
