/*
 * Holds one user's location records for a day: success flags the reply and body lists the records.
 * Each BodyBean is Parcelable so the whole list can go to the map screen. Its parcel constructor
 * must read the seven strings and two doubles in exactly the order writeToParcel writes them.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A user's location records (attendance check-ins and traces) of a day.
 */
public class TraceBean {

    private boolean success;
    private List<BodyBean> body;

    public boolean isSuccess() {
        return success;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * A location record. pathType "2" is a check-in, "3" a check-out; dimensionality is the
     * latitude. Handed to the map screen as a Parcelable list.
     */
    public static class BodyBean implements Parcelable {

        private String userName;
        private String address;
        private String objCreatedate;
        /**
         * Kept as text, so compare it as a string such as "2", not as a number.
         */
        private String pathType;
        private String imgUrl;
        private String ipAddress;
        private String ip;
        /**
         * Paired with longitude to place the record. Both are plain doubles with no range check
         * here.
         */
        private double dimensionality;
        private double longitude;

        /**
         * The only constructor. It reads userName, address, objCreatedate, pathType, imgUrl,
         * ipAddress and ip, then latitude and longitude; a missing or reordered read shifts every
         * later value.
         */
        protected BodyBean(Parcel in) {
            userName = in.readString();
            address = in.readString();
            objCreatedate = in.readString();
            pathType = in.readString();
            imgUrl = in.readString();
            ipAddress = in.readString();
            ip = in.readString();
            dimensionality = in.readDouble();
            longitude = in.readDouble();
        }

        public String getUserName() {
            return userName;
        }

        public String getAddress() {
            return address;
        }

        public String getObjCreatedate() {
            return objCreatedate;
        }

        public String getPathType() {
            return pathType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public String getIp() {
            return ip;
        }

        public double getDimensionality() {
            return dimensionality;
        }

        public double getLongitude() {
            return longitude;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userName);
            dest.writeString(address);
            dest.writeString(objCreatedate);
            dest.writeString(pathType);
            dest.writeString(imgUrl);
            dest.writeString(ipAddress);
            dest.writeString(ip);
            dest.writeDouble(dimensionality);
            dest.writeDouble(longitude);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets Android rebuild records, and arrays of records, from a parcel.
         */
        public static final Creator<BodyBean> CREATOR = new Creator<BodyBean>() {
            @Override
            public BodyBean createFromParcel(Parcel in) {
                return new BodyBean(in);
            }

            @Override
            public BodyBean[] newArray(int size) {
                return new BodyBean[size];
            }
        };
    }
}
