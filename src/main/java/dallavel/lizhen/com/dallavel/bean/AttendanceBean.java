/*
 * Carries an attendance record id, with longitude and latitude kept as strings, between Android
 * components as a Parcelable. The public constructor fills all three fields. The Parcel
 * constructor reads them back in the order writeToParcel wrote them.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An attendance record and where the user stood, handed from location check to face check.
 */
public class AttendanceBean implements Parcelable {

    private String id;
    private String longitude;
    private String latitude;

    public AttendanceBean(String id, String longitude, String latitude) {
        this.id = id;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Reads id, longitude and latitude in exactly the order writeToParcel writes them; since all
     * three are strings, reordering either side would swap values silently.
     */
    protected AttendanceBean(Parcel in) {
        id = in.readString();
        longitude = in.readString();
        latitude = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(longitude);
        dest.writeString(latitude);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no special contents flag is reported.
        return 0;
    }

    /**
     * Android needs this static field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<AttendanceBean> CREATOR = new Creator<AttendanceBean>() {
        @Override
        public AttendanceBean createFromParcel(Parcel in) {
            return new AttendanceBean(in);
        }

        @Override
        public AttendanceBean[] newArray(int size) {
            return new AttendanceBean[size];
        }
    };
}
