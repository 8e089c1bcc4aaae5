/*
 * Plain stand-in for the Baidu location SDK (a device/location service not available here):
 * the settings LocationClient reads: whether to look up an address, whether the GPS provider may
 * be used, and the interval of repeated reports (0 or under 1000 ms means a single report). The
 * mode, coordinate type and geocoder-version settings are accepted and dropped.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    private boolean needAddress;
    private boolean openGps;
    private int scanSpan;

    public LocationClientOption() {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /**
     * Dropped in this stub; in the SDK it picks the coordinate system of the reported locations.
     */
    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
    }

    boolean isNeedAddress() {
        return needAddress;
    }

    boolean isOpenGps() {
        return openGps;
    }

    int getScanSpan() {
        return scanSpan;
    }
}
