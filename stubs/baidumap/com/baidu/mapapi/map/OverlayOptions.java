/*
 * Plain stand-in for the Baidu map SDK (a renderer not available here): the description
 * of something to put on the map; BaiduMap.addOverlay turns it into the Overlay it hands back.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    OverlayOptions() {
    }

    abstract Overlay newOverlay();
}
