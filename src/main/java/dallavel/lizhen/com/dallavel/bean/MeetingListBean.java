/*
 * Maps one day's meeting reply: a message and a list of meetings, each with time, weekday, title,
 * content, creation date and minutes address, all as strings.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * Meetings of a day for the user.
 */
public class MeetingListBean {

    private String msg;
    /**
     * Neither code nor success is mapped here, so callers must check body for null before
     * iterating.
     */
    private List<BodyBean> body;

    public String getMsg() {
        return msg;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * One meeting; meetingPdf is the address of its minutes.
     */
    public static class BodyBean {

        private String meetingTime;
        private String dayweek;
        private String meetingTitle;
        private String meetingContent;
        private String objCreatedate;
        /**
         * Returned as sent, with no check that it is a valid address.
         */
        private String meetingPdf;

        public String getMeetingTime() {
            return meetingTime;
        }

        public String getDayweek() {
            return dayweek;
        }

        public String getMeetingTitle() {
            return meetingTitle;
        }

        public String getMeetingContent() {
            return meetingContent;
        }

        public String getObjCreatedate() {
            return objCreatedate;
        }

        public String getMeetingPdf() {
            return meetingPdf;
        }
    }
}
