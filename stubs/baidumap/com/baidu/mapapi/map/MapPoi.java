/*
 * Plain stand-in for the Baidu map SDK (a renderer not available here): a named point of
 * interest on the map; no map is rendered, so none is ever made, and it only types the app's
 * BaiduMap.OnMapClickListener.onMapPoiClick.
 */
package com.baidu.mapapi.map;

public class MapPoi {

    private MapPoi() {
    }
}
