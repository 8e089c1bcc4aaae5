/*
 * Wraps a review response: code, message, reject reason, a list of reviewers and a body with the
 * applicant and review status. isSuccess judges by code alone, and isEmpty guards the reviewer
 * list. BodyBean swaps null or empty names for "" before they reach a view.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import java.util.List;

public class RefundReviewBean {

    public String code;
    public List<ReviewUserBean> bodylist;
    public String msg;
    public String rjectReason;
    public BodyBean body;
    /**
     * isSuccess does not read this boolean. It checks only that code equals "0", so a null code
     * counts as failure.
     */
    public boolean success;

    public boolean isSuccess() {
        return "0".equals(code);

    }

    public boolean isEmpty() {
        return bodylist == null || bodylist.isEmpty();
    }

    public String getCode() {
        return code;
    }


    public String getMsg() {
        return msg;
    }


    public String getRjectReason() {
        return rjectReason;
    }


    public BodyBean getBody() {
        return body;
    }


    public List<ReviewUserBean> getBodylist() {
        return bodylist;
    }


    public static class BodyBean {

        public String applyAccount;
        public String applyName;
        public long applyDate;
        /**
         * review_count and the other ints read 0 when unset.
         */
        public int review_count;

        public int reviewStatus;//审核状态 1-通过 2-待审批 3-驳回


        /**
         * Returns "" for a null or empty applyAccount; getApplyName does the same for applyName.
         */
        public String getApplyAccount() {
            if (TextUtils.isEmpty(applyAccount)) {
                return "";
            }
            return applyAccount;
        }

        public int getReview_count() {
            return review_count;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public String getApplyName() {
            if (TextUtils.isEmpty(applyName)) {
                return "";
            }
            return applyName;
        }

        public long getApplyDate() {
            return applyDate;
        }


    }
}
