/*
 * Plain stand-in for the Baidu map SDK (a renderer not available here): a marker icon,
 * never decoded, since nothing is drawn.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
