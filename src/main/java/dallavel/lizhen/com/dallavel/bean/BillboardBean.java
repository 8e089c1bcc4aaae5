/*
 * Holds notice items whose title, message and creation date are read through getters; the outer
 * reply has no accessors. The date stays a string, so sorting or formatting must parse it first.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * Notices; objCreatedate is a date-time string such as "2019-12-19 10:00:00".
 */
public class BillboardBean {

    private String code;
    private String msg;
    private List<BodyBean> body;

    public static class BodyBean {

        private String title;
        private String message;
        private String objCreatedate;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getObjCreatedate() {
            return objCreatedate;
        }
    }
}
