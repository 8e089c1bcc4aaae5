/*
 * Plain stand-in for the Baidu map SDK (a renderer not available here): makes the status
 * changes that BaiduMap accepts and drops.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate();
    }
}
