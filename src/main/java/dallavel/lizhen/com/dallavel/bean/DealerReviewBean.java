/*
 * Carries one page of review entries, each describing a dealer application: its number, name and
 * type, who applied and when, the organisation, the approval state and two flag strings. success
 * gives the outcome. Every entry field is a string, including dealId and the status codes, so
 * compare with string equality such as "1".equals(getApprovalSatuas()).
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * One page of dealer reviews. approvalSatuas: "0" not submitted, "1" approved, "2" in review,
 * "3" rejected.
 */
public class DealerReviewBean {

    private String code;
    private String msg;
    private boolean success;
    private List<BodyBean> body;

    public boolean isSuccess() {
        return success;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String dealId;
        private String dealNumber;
        private String dealName;
        private String dealType;
        /**
         * A plain string, so any date handling must parse it first.
         */
        private String applyDate;
        /**
         * Spellings such as approvalSatuas and applyname are kept as they stand, and the getters
         * follow them.
         */
        private String approvalSatuas;
        private String organization;
        private String applyname;
        /**
         * Both flags are raw strings with no meaning fixed here; compare them as strings and treat
         * null as unset.
         */
        private String statusReviewFlag;
        private String reviewPermissionFlag;

        public String getDealId() {
            return dealId;
        }

        public String getDealNumber() {
            return dealNumber;
        }

        public String getDealName() {
            return dealName;
        }

        public String getDealType() {
            return dealType;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public String getApprovalSatuas() {
            return approvalSatuas;
        }

        public String getOrganization() {
            return organization;
        }

        public String getApplyname() {
            return applyname;
        }

        public String getStatusReviewFlag() {
            return statusReviewFlag;
        }

        public String getReviewPermissionFlag() {
            return reviewPermissionFlag;
        }
    }
}
