/*
 * Maps one page of approval instances: a success flag, then a body with the entries of the
 * requested page. The body also carries pages, the total page count, so a caller can tell whether
 * more pages remain.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * One page of approval instances (started by me, waiting for me, copied to me...).
 */
public class MySponsorBean {

    private boolean success;
    private BodyBean body;

    public boolean isSuccess() {
        return success;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * This is the total page count as the server reports it; it is 0 when the field is absent,
         * because it is a primitive int.
         */
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * One approval instance. isAppr: 0 in review, 1 approved, -1 rejected, 2 cancelled;
     * eName is the person it waits for; dates are epoch millis (updateDate 0 = never updated).
     */
    public static class ListBean {

        private int instanceId;
        private String number;
        private String userName;
        private String processName;
        private int isAppr;
        private String eName;
        private int isRead;
        /**
         * Epoch millis are held as long, because current times no longer fit in an int.
         */
        private long createDate;
        /**
         * Check for 0 before formatting, or an instance that was never updated shows the epoch
         * start.
         */
        private long updateDate;

        public int getInstanceId() {
            return instanceId;
        }

        public String getNumber() {
            return number;
        }

        public String getUserName() {
            return userName;
        }

        public String getProcessName() {
            return processName;
        }

        public int getIsAppr() {
            return isAppr;
        }

        public String geteName() {
            return eName;
        }

        public int getIsRead() {
            return isRead;
        }

        public long getCreateDate() {
            return createDate;
        }

        public long getUpdateDate() {
            return updateDate;
        }
    }
}
