/*
 * Holds a review-status response. msg, code and success sit beside a single body with the current
 * application's review details and a bodylist of review entries. Three top-level strings carry
 * unfinished legal matters, unfinished finance matters and a rejection reason. Every accessor
 * stores or returns its field directly, with no mapping or defaults, so unset object fields come
 * back null while review_count defaults to 0.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

public class DealerCheckInfoBean {


    /**
     * body : {"review_count":2,"reviewStatus":2,"fileStatus":0,"applyName":"test2","applyAccount":"test2","applyDate":1523244401409,"firstReview":0}
     * bodylist : [{"unfinished_matters":"unfinished_matters","name":"name","obj_modifydate":1523675682732,"review_status":1,"account":"qq","username":"111"}]
     * msg :
     * code : 200
     * success : true
     */

    // 提交审核的时候，同步需要返回未完成事项: unfinished_matters  {string, optional}: 未完成事项
    // 年审
    /**
     * legalUnfinishedMatters  string, optional): 法务未完成事项
     * financeUnfinishedMatters (string, optional): 金融未完成事项
     * rjectReason: 拒绝原因
     */
    private String legalUnfinishedMatters;
    private String financeUnfinishedMatters;
    /**
     * Read and written only through getRjectReason and setRjectReason, spelled as they stand.
     */
    private String rjectReason;

    public String getLegalUnfinishedMatters() {
        return legalUnfinishedMatters;
    }

    public void setLegalUnfinishedMatters(String legalUnfinishedMatters) {
        this.legalUnfinishedMatters = legalUnfinishedMatters;
    }

    public String getFinanceUnfinishedMatters() {
        return financeUnfinishedMatters;
    }

    public void setFinanceUnfinishedMatters(String financeUnfinishedMatters) {
        this.financeUnfinishedMatters = financeUnfinishedMatters;
    }

    public String getRjectReason() {
        return rjectReason;
    }

    public void setRjectReason(String rjectReason) {
        this.rjectReason = rjectReason;
    }


    /**
     * body and bodylist are independent and either may be null. getBodylist hands back the stored
     * list reference itself.
     */
    private BodyBean body;
    private String msg;
    private int code;
    private boolean success;
    private List<BodyListBean> bodylist;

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
     * Current application summary. reviewStatus, fileStatus and firstReview are nullable Integer
     * codes returned as stored, with no label mapping.
     */
    public static class BodyBean {
        /**
         * review_count : 2
         * reviewStatus : 2
         * fileStatus : 0
         * applyName : test2
         * applyAccount : test2
         * applyDate : 1523244401409
         * firstReview : 0
         */

        private Integer reviewStatus;
        private Integer fileStatus;
        private String applyAccount;
        /**
         * A primitive int, unlike the boxed fields beside it, so an unset count reads as 0 and
         * cannot be told apart from a real 0.
         */
        private int review_count;
        private String applyName;
        /**
         * A nullable Long. Unboxing getApplyDate() into a long while it is null throws
         * NullPointerException.
         */
        private Long applyDate;
        private Integer firstReview;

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
            return applyAccount;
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
            return applyName;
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
     * One entry of bodylist. Every field is boxed or a String, so each may be null on its own.
     */
    public static class BodyListBean {
        /**
         * unfinished_matters : unfinished_matters
         * name : name
         * obj_modifydate : 1523675682732
         * review_status : 1
         * account : qq
         * username : 111
         */


        private String unfinished_matters;
        private String name;
        /**
         * Same unboxing caveat as applyDate: getObj_modifydate() may return null.
         */
        private Long obj_modifydate;
        /**
         * A nullable Integer code returned raw, with no -1 default.
         */
        private Integer review_status;
        private String account;
        private String username;

        public String getUnfinished_matters() {
            return unfinished_matters;
        }

        public void setUnfinished_matters(String unfinished_matters) {
            this.unfinished_matters = unfinished_matters;
        }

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
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
