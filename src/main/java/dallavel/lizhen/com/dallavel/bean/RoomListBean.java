/*
 * Holds the room list reply in public fields. isSuccess derives the outcome from the string code
 * alone, and getData returns body. Each DataBean room is Parcelable so it can pass between
 * screens; its fields are written and read one by one in a fixed order.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Conference rooms on a date. Success depends only on code being "0".
 */
public class RoomListBean {

    public String code;
    public String msg;
    public List<DataBean> body;

    public boolean isSuccess() {
        // Calling equals on the literal keeps a null code from throwing and makes it give false.
        // Any text other than exactly 0, such as "00", also gives false.
        return "0".equals(code);
    }

    public List<DataBean> getData() {
        return body;
    }

    /**
     * A room; isVacant 1 means it still has a free period that day. Passed between the room
     * screens as a Parcelable extra.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private String roomName;
        private String descInfo;
        private int isVacant;

        /**
         * The only constructor. It reads id, roomName, descInfo and isVacant in the order
         * writeToParcel writes them, so the two must change together.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            roomName = in.readString();
            descInfo = in.readString();
            isVacant = in.readInt();
        }

        public int getId() {
            return id;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getDescInfo() {
            return descInfo;
        }

        public int getIsVacant() {
            return isVacant;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(roomName);
            dest.writeString(descInfo);
            dest.writeInt(isVacant);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
