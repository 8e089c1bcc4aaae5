/*
 * Models the reply to an invoice approval query: a code, a message and a success flag, a BodyBean
 * with the current application's review state, a list of BodyListBean approval records, and a
 * rejection reason. Several text getters pass their field through StringUtils.getNotBlankStr
 * before returning it. Numbers, dates and statuses come back untouched, so the Integer and Long
 * fields may be null and must be checked before unboxing.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

import dallavel.lizhen.com.dallavel.utils.StringUtils;

public class InvoiceApprovalBean {

    private BodyBean body;
    private String msg;
    private int code;
    private boolean success;
    private List<BodyListBean> bodylist;
    private String rjectReason;

    /**
     * Returns the stored reason after passing it through StringUtils.getNotBlankStr. The setter
     * stores the value unchanged.
     */
    public String getRjectReason() {
        return StringUtils.getNotBlankStr(rjectReason);
    }

    public void setRjectReason(String rjectReason) {
        this.rjectReason = rjectReason;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<BodyListBean> getBodylist() {
        return bodylist;
    }

    public void setBodylist(List<BodyListBean> bodylist) {
        this.bodylist = bodylist;
    }

    /**
     * Current state of one approval application. reviewStatus, firstReview and fileStatus are
     * boxed, so a missing value stays null instead of becoming 0.
     */
    public static class BodyBean {

        private Integer reviewStatus;
        private String applyAccount;
        /**
         * A primitive int, so an absent count reads as 0, unlike the boxed status fields beside
         * it.
         */
        private int review_count;
        private String applyName;
        /**
         * Boxed timestamp that is null when absent. Unboxing it into a long without a check throws
         * a NullPointerException.
         */
        private Long applyDate;
        private Integer firstReview;
        private Integer fileStatus;

        public Integer getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(Integer reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public Integer getFileStatus() {
            return fileStatus;
        }

        public void setFileStatus(Integer fileStatus) {
            this.fileStatus = fileStatus;
        }

        public String getApplyAccount() {
            return StringUtils.getNotBlankStr(applyAccount);
        }

        public void setApplyAccount(String applyAccount) {
            this.applyAccount = applyAccount;
        }

        public int getReview_count() {
            return review_count;
        }

        public void setReview_count(int review_count) {
            this.review_count = review_count;
        }

        public String getApplyName() {
            return StringUtils.getNotBlankStr(applyName);
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        public Long getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(Long applyDate) {
            this.applyDate = applyDate;
        }

        public Integer getFirstReview() {
            return firstReview;
        }

        public void setFirstReview(Integer firstReview) {
            this.firstReview = firstReview;
        }
    }

    /**
     * One entry in bodylist. account and username pass through StringUtils.getNotBlankStr on read,
     * while name is returned exactly as stored and may be null.
     */
    public static class BodyListBean {

        private String name;
        private String account;
        private String username;
        /**
         * Boxed like the fields in BodyBean, so both obj_modifydate and review_status may be null.
         */
        private Long obj_modifydate;
        private Integer review_status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Long getObj_modifydate() {
            return obj_modifydate;
        }

        public void setObj_modifydate(Long obj_modifydate) {
            this.obj_modifydate = obj_modifydate;
        }

        public Integer getReview_status() {
            return review_status;
        }

        public void setReview_status(Integer review_status) {
            this.review_status = review_status;
        }

        public String getAccount() {
            return StringUtils.getNotBlankStr(account);
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getUsername() {
            return StringUtils.getNotBlankStr(username);
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
