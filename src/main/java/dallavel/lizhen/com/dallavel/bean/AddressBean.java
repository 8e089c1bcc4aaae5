/*
 * A Parcelable bean whose nested LocationBean is not Parcelable itself. writeToParcel flattens the
 * location into two doubles behind a presence byte, and the protected constructor rebuilds it.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A staff member's last known address, shown as a marker on the trajectory map.
 */
public class AddressBean implements Parcelable {

    public String name;
    public String address;
    public LocationBean location;

    protected AddressBean(Parcel in) {
        name = in.readString();
        address = in.readString();
        // The first byte tells whether coordinates follow. A bean without a location writes name,
        // address and 0, so reading stops after that byte and location stays null.
        if (in.readByte() != 0) {
            location = new LocationBean();
            location.lat = in.readDouble();
            location.lng = in.readDouble();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeByte((byte) (location != null ? 1 : 0));
        if (location != null) {
            dest.writeDouble(location.lat);
            dest.writeDouble(location.lng);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    /**
     * The coordinates are primitive doubles and cannot be null, so a missing position is marked
     * only by a null location.
     */
    public static class LocationBean {
        public double lat;
        public double lng;
    }
}
