/*
 * Plain stand-in for the Baidu location SDK (a device/location service not available here):
 * the callback that LocationClient calls on the main thread with each location it reports.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    /**
     * The only callback in this stub; the SDK's class also has diagnostic callbacks with empty
     * default bodies.
     */
    public abstract void onReceiveLocation(BDLocation location);
}
