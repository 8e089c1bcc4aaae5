/*
 * Holds a paged list response for room reservations. The code and success flag wrap a BodyBean
 * with a total count and a list of DataBean entries. Each entry is one reservation with room,
 * booking person, time and meeting fields. isSuccess checks the code, and each entry can format
 * its open and close times as a period and its capacity and devices as one description line.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import java.util.List;

public class RoomRevisionListBean {

    /**
     * code : string
     * msg : string
     * success : true
     * body : {}
     */

    public String code;
    public String msg;
    public boolean success;
    public BodyBean body;

    /**
     * Compares the literal "0" with code, so a null code gives false, and the success field plays
     * no part.
     */
    public boolean isSuccess() {
        return "0".equals(code);
    }

    public static class BodyBean {

        /**
         * total : 1
         */

        public long total;
        public List<DataBean> list;

        public List<DataBean> getData() {
            return list;
        }

        public static class DataBean {

            /**
             * id : 142
             * capacity : 18
             * device : 123,134,5345
             * reservingDate : 1555341000000
             * mDate : 15-12
             * participantsCount : 10
             * meetItem : 铲
             * activeStatus : 1
             * open : 10:00
             * close : 12:00
             * createDate : string
             */

            public int id;
            public String roomName;
            public int capacity;
            public String device;
            public String reservingPerson;
            public String reservingPhone;
            public long reservingDate;
            public String mDate;
            /**
             * participantsCount is an int here, unlike the String with the same name in
             * ReservationDetailBean.
             */
            public int participantsCount;
            public String meetItem;
            public int activeStatus;
            public String open;
            public String close;
            public String createDate;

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

            public String getReservingPerson() {
                return reservingPerson;
            }

            public String getReservingPhone() {
                return reservingPhone;
            }

            public long getReservingDate() {
                return reservingDate;
            }

            public String getmDate() {
                return mDate;
            }

            public int getParticipantsCount() {
                return participantsCount;
            }

            public String getMeetItem() {
                return meetItem;
            }

            public int getActiveStatus() {
                return activeStatus;
            }

            public String getOpen() {
                return open;
            }

            public String getClose() {
                return close;
            }

            public String getCreateDate() {
                return createDate;
            }

            /**
             * Joins open and close with a dash, so "10:00" and "12:00" give "10:00-12:00". A null
             * side prints as "null" through string concatenation.
             */
            public String getMeetPeriod() {
                return "" + open + "-" + close;
            }

            /**
             * Uses the same format as the other room beans: capacity 18 with device "123,134,5345"
             * gives "容量18 | 123 | 134 | 5345".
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
        }
    }
}
