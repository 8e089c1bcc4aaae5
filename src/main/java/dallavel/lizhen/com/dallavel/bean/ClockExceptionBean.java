/*
 * Wraps a count and a list of abnormal attendance records and turns each record's punch times into
 * display text. getBeginTimeInfo and getEndTimeInfo share timeInfo, which picks one of three texts
 * by testing the punch time, then the record's creation date, then neither. Dates are formatted
 * with Locale.CHINA.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Abnormal punches of the current user. A status of "1" is a normal punch; times are
 * milliseconds since the epoch, 0 when there was no punch.
 */
public class ClockExceptionBean {

    private int code;
    private String msg;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private int attendanceNumber;
        private ArrayList<InfoListBean> attendanceInfoList;

        /**
         * True for a missing list as well as an empty one, so test this before iterating
         * getAttendanceInfoList.
         */
        public boolean isEmpty() {
            return attendanceInfoList == null || attendanceInfoList.isEmpty();
        }

        public int getAttendanceNumber() {
            return attendanceNumber;
        }

        public ArrayList<InfoListBean> getAttendanceInfoList() {
            return attendanceInfoList;
        }
    }

    public static class InfoListBean {

        private String beginStatus;
        private long beginTime;
        private String userName;
        private long endTime;
        private String endStatus;
        private long objCreateDate;

        public InfoListBean(String beginStatus, long beginTime, String userName, long endTime,
                            String endStatus, long objCreateDate) {
            this.beginStatus = beginStatus;
            this.beginTime = beginTime;
            this.userName = userName;
            this.endTime = endTime;
            this.endStatus = endStatus;
            this.objCreateDate = objCreateDate;
        }

        public String getBeginStatus() {
            return beginStatus;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public String getUserName() {
            return userName;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getEndStatus() {
            return endStatus;
        }

        public long getObjCreateDate() {
            return objCreateDate;
        }

        /**
         * For example "上班打卡异常 2019-12-19 09:12", or "上班未打卡 2019-12-19" without a punch.
         */
        public String getBeginTimeInfo() {
            return timeInfo("上班", beginTime);
        }

        /**
         * Follows the same rules as getBeginTimeInfo, using the 下班 label and endTime.
         */
        public String getEndTimeInfo() {
            return timeInfo("下班", endTime);
        }

        /**
         * The first test that holds wins. A positive punch time gives date plus minute. Otherwise
         * a positive creation date gives the day only, for example "下班未打卡 2019-12-19". Otherwise
         * the label stands alone.
         */
        private String timeInfo(String label, long time) {
            // Zero and negative times both count as no punch.
            if (time > 0) {
                return label + "打卡异常 " + format("yyyy-MM-dd HH:mm", time);
            }
            if (objCreateDate > 0) {
                return label + "未打卡 " + format("yyyy-MM-dd", objCreateDate);
            }
            // Reached when both times are 0 or less, giving just "上班未打卡" or "下班未打卡".
            return label + "未打卡";
        }

        /**
         * A new SimpleDateFormat is made per call because that class holds mutable state; it
         * formats in the device's default time zone.
         */
        private static String format(String pattern, long time) {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
        }
    }
}
