/*
 * Response model for the list of items that mention the current user. It holds a code, a status, a
 * message, and a page of rows reused from MySponsorBean.ListBean together with the page count.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

public class AtMeResultBean {

    public DataBean data;
    public int code;
    public int status;
    public String message;

    /**
     * Checks only code against 200; status and message are not consulted.
     */
    public boolean isOk() {
        return code == 200;
    }

    /**
     * True when data, its list, or the list contents are missing, so callers can skip the rows
     * without separate null checks.
     */
    public boolean isEmpty() {
        return data == null || data.list == null || data.list.isEmpty();
    }

    public static class DataBean {
        public List<MySponsorBean.ListBean> list;
        /**
         * Total number of pages.
         */
        public long pages;

        public long getPages() {
            return pages;
        }
    }
}
