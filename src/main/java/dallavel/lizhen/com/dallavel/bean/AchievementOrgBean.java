/*
 * Holds the per-person list. Each BodyBean can be written to a Parcel and read back by CREATOR
 * through the protected constructor.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Achievement figures per person of one organisation.
 */
public class AchievementOrgBean {

    /**
     * Null when the reply had no body, so callers must check it before iterating.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean implements Parcelable {

        private int userId;
        private double contractAmount;
        private int contractNum;
        /**
         * The person's name, shown in the row.
         */
        private String userName;

        /**
         * Fields are read in exactly the order writeToParcel writes them: int, double, int,
         * String. A new field must be added at the same place in both methods, or every later
         * value is read from the wrong bytes.
         */
        protected BodyBean(Parcel in) {
            userId = in.readInt();
            contractAmount = in.readDouble();
            contractNum = in.readInt();
            userName = in.readString();
        }

        public int getUserId() {
            return userId;
        }

        public double getContractAmount() {
            return contractAmount;
        }

        public int getContractNum() {
            return contractNum;
        }

        public String getUserName() {
            return userName;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(userId);
            dest.writeDouble(contractAmount);
            dest.writeInt(contractNum);
            dest.writeString(userName);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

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
