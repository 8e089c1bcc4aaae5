/*
 * Holds one reservation-detail response: a status code, message and success flag wrapping a single
 * DataBean. The DataBean describes the booked room, the booking person and time, and the meeting.
 * isSuccess decides success from the code alone, and getDescInfo turns the capacity and a
 * comma-separated device list into one display line.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

public class ReservationDetailBean {

    /**
     * code : string
     * msg : string
     * success : true
     * body : {}
     */

    public String code;
    public String msg;
    public boolean success;
    public DataBean body;

    /**
     * Success is judged only by code being "0", and the success field is ignored. A null code
     * gives false rather than throwing, because equals is called on the literal.
     */
    public boolean isSuccess() {
        return "0".equals(code);
    }

    public DataBean getData() {
        return body;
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
         * participantsCount is a String here, while the same key in RoomRevisionListBean is an
         * int.
         */
        public String participantsCount;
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

        public String getParticipantsCount() {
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
         * For capacity 18 and device "123,134,5345", the result is "容量18 | 123 | 134 | 5345". A
         * null or empty device yields just "容量18".
         */
        public String getDescInfo() {
            StringBuilder sb = new StringBuilder();
            sb.append("容量");
            sb.append(getCapacity());
            if (!TextUtils.isEmpty(getDevice())) {
                sb.append(" | ");
                // Each comma becomes " | ", and any spaces already around the commas in device are
                // kept as they are.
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
