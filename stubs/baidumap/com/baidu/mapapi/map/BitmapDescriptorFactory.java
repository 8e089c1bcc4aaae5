/*
 * Plain stand-in for the Baidu map SDK (a renderer not available here): makes marker
 * icons, which are never decoded since nothing is drawn.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
