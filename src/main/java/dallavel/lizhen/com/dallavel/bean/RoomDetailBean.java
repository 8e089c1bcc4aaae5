/*
 * Holds one room-detail response: a status code wrapping a DataBean with the room's name,
 * capacity, device list and date, plus a list of time partitions with their status. isSuccess
 * checks the code, and getDescInfo builds the capacity and device display line. PartitionsBean
 * implements Parcelable, so partitions can be written into an Android Parcel and rebuilt from it.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class RoomDetailBean {

    /**
     * code : 0
     * msg : string
     * success : true
     * body : {}
     */

    public String code;
    public String msg;
    public boolean success;
    public DataBean body;

    /**
     * True only when code equals "0". The success field is not consulted, and a null code yields
     * false.
     */
    public boolean isSuccess() {
        return "0".equals(code);
    }

    public DataBean getData() {
        return body;
    }

    public static class DataBean {

        /**
         * id : 1
         * roomName : 紫料厅
         * capacity : 20
         * device : 音响,播放器,投影仪
         * orderDate : 2019-05-05
         * allEmpty : true
         * list : [{"id":1,"timePartition":"09-12","status":1},{"id":2,"timePartition":"12-15","status":2},{"id":3,"timePartition":"15-18","status":2}]
         */

        public int id;
        public String roomName;
        public int capacity;
        public String device;
        public String orderDate;
        /**
         * allEmpty arrives as its own field, and nothing here recomputes it from the partition
         * statuses in list.
         */
        public boolean allEmpty;
        public List<PartitionsBean> list;

        public boolean isAllEmpty() {
            return allEmpty;
        }

        public List<PartitionsBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference itself, so later changes the caller makes to that
         * list show through getList.
         */
        public void setList(List<PartitionsBean> list) {
            this.list = list;
        }

        public int getId() {
            return id;
        }

        public String getRoomName() {
            return roomName;
        }

        public int getCapacity() {
            return capacity;
        }

        public String getDevice() {
            return device;
        }

        /**
         * For capacity 20 and device "音响,播放器,投影仪", the result is "容量20 | 音响 | 播放器 | 投影仪". A null
         * or empty device leaves only "容量20".
         */
        public String getDescInfo() {
            StringBuilder sb = new StringBuilder();
            sb.append("容量");
            sb.append(getCapacity());
            if (!TextUtils.isEmpty(getDevice())) {
                sb.append(" | ");
                if (getDevice().contains(",")) {
                    sb.append(getDevice().replace(",", " | "));
                } else {
                    sb.append(getDevice());
                }
            }
            return sb.toString();
        }

        public static class PartitionsBean implements Parcelable {
            /**
             * id : 1
             * timePartition : 09-12
             * status : 1
             */

            public int id;
            public String timePartition;
            public int status;
            public String name;

            /**
             * Leaves timePartition and name null, and id and status 0, until the setters or field
             * writes fill them.
             */
            public PartitionsBean() {
            }

            public PartitionsBean(int id, String timePartition, int status) {
                this.id = id;
                this.timePartition = timePartition;
                this.status = status;
            }

            /**
             * Only this constructor sets name. The three-argument one leaves it null.
             */
            public PartitionsBean(int id, String timePartition, int status, String name) {
                this.id = id;
                this.timePartition = timePartition;
                this.status = status;
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTimePartition() {
                return timePartition;
            }

            public void setTimePartition(String timePartition) {
                this.timePartition = timePartition;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.timePartition);
                dest.writeInt(this.status);
                dest.writeString(this.name);
            }

            /**
             * Reads the fields back in the order writeToParcel wrote them. Any mismatch would
             * shift values into the wrong fields or misread the types.
             */
            protected PartitionsBean(Parcel in) {
                this.id = in.readInt();
                this.timePartition = in.readString();
                this.status = in.readInt();
                this.name = in.readString();
            }

            /**
             * Android looks up this public static CREATOR to rebuild instances from a Parcel.
             * newArray only allocates an array of the given size, with every slot null.
             */
            public static final Parcelable.Creator<PartitionsBean> CREATOR = new Parcelable.Creator<PartitionsBean>() {
                @Override
                public PartitionsBean createFromParcel(Parcel source) {
                    return new PartitionsBean(source);
                }

                @Override
                public PartitionsBean[] newArray(int size) {
                    return new PartitionsBean[size];
                }
            };
        }
    }
}
