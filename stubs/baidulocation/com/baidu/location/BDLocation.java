/*
 * Plain stand-in for the Baidu location SDK (a device/location service not available here):
 * a location as LocationClient reports it, made from what Android's LocationManager knows: the
 * coordinates are the platform's own (no Baidu coordinate conversion), the address comes from
 * android.location.Geocoder when it answers and is "" otherwise, and the type says how it was
 * found (61 GPS, 161 network) or that nothing was found (62).
 */
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This stub only ever makes the three location types below; the SDK also reports other types, such
 * as network or server errors.
 */
public class BDLocation implements Parcelable {

    /** A fix from the GPS provider. */
    public static final int TypeGpsLocation = 61;
    /** Nothing could be found: no enabled provider, no permission or no known location. */
    public static final int TypeCriteriaException = 62;
    /** A fix from any other provider (network, fused, passive). */
    public static final int TypeNetWorkLocation = 161;

    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private int locType = TypeCriteriaException;
    private String addrStr = "";

    public BDLocation() {
    }

    protected BDLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        radius = in.readFloat();
        locType = in.readInt();
        addrStr = in.readString();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres, 0 when unknown. */
    public float getRadius() {
        return radius;
    }

    public int getLocType() {
        return locType;
    }

    /** The address from the Geocoder, "" when it gave none. */
    public String getAddrStr() {
        return addrStr;
    }

    /**
     * These setters are package-private here, so only LocationClient fills a BDLocation; the SDK's
     * setters are public.
     */
    void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    void setRadius(float radius) {
        this.radius = radius;
    }

    void setLocType(int locType) {
        this.locType = locType;
    }

    void setAddrStr(String addrStr) {
        this.addrStr = addrStr == null ? "" : addrStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(radius);
        dest.writeInt(locType);
        dest.writeString(addrStr);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in);
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
