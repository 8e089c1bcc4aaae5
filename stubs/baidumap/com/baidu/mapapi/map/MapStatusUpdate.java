/*
 * Plain stand-in for the Baidu map SDK (a renderer not available here): a change to the
 * map's status, which BaiduMap accepts and drops, since no map is drawn.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    MapStatusUpdate() {
    }
}
