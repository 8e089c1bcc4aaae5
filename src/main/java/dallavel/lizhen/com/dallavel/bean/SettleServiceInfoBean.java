/*
 * Groups a customer's service history into three lists: calls, vehicle checks and claims. Each
 * record type turns its fields into a String array whose positions match a label array resource,
 * so a card can pair label i with value i. Adding or reordering a field means changing the
 * matching resource as well.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * Service records of a customer: calls, vehicle checks and claims.
 */
public class SettleServiceInfoBean {

    private List<CallLogBean> callLogList;
    private List<CheckInfoBean> checkInfoList;
    private List<ClaimLogBean> claimLogList;

    public List<CallLogBean> getCallLogList() {
        return callLogList;
    }

    public List<CheckInfoBean> getCheckInfoList() {
        return checkInfoList;
    }

    public List<ClaimLogBean> getClaimLogList() {
        return claimLogList;
    }

    /**
     * A call; type "1" is an incoming call, anything else outgoing.
     */
    public static class CallLogBean {

        /**
         * Compared as text; under the rule above, a null type counts as outgoing.
         */
        private String type;
        private String phone;
        private String callTime;
        private String duration;
        private String serviceName;
        private String content;

        public String getType() {
            return type;
        }

        /**
         * Values of an incoming call's card, in the order of R.array.settle_call_in: number, time,
         * duration, service person, content.
         */
        public String[] getCallInInfo() {
            // Builds a new five-element array on each call; null fields stay null in it.
            return new String[]{phone, callTime, duration, serviceName, content};
        }

        /**
         * Values of an outgoing call's card, in the order of R.array.settle_call_out: number, time,
         * duration, service person, content.
         */
        public String[] getCallOutInfo() {
            // Returns the same five values, in the same order, as getCallInInfo; only the label
            // array used with it differs.
            return new String[]{phone, callTime, duration, serviceName, content};
        }
    }

    /**
     * A vehicle check; checkType 1 is a pre-sale check, anything else a final check. sort numbers
     * the checks of one kind.
     */
    public static class CheckInfoBean {

        /**
         * A boxed Integer, so it can be null, and unboxing a null value in an int comparison
         * throws a NullPointerException. Check for null first.
         */
        private Integer checkType;
        private Integer sort;
        private String checkDate;
        private String kilometers;
        private String checkOrg;
        private String checkPerson;
        private String result;

        public Integer getCheckType() {
            return checkType;
        }

        public Integer getSort() {
            return sort;
        }

        /**
         * Values of a check's card, in the order of R.array.settle_pre_sale_check and
         * R.array.settle_final_sale_check: date, mileage, organization, checker, result.
         */
        public String[] getPreCheckInfo() {
            // One array serves both pre-sale and final checks, because both label arrays use this
            // order.
            return new String[]{checkDate, kilometers, checkOrg, checkPerson, result};
        }
    }

    /**
     * A claim; sort numbers the claims.
     */
    public static class ClaimLogBean {

        /**
         * Boxed like the check's sort, so it can be null as well.
         */
        private Integer sort;
        private String claimDate;
        private String kilometers;
        private String fault;
        private String amount;
        private String status;

        public Integer getSort() {
            return sort;
        }

        /**
         * Values of a claim's card, in the order of R.array.settle_record: date, mileage, fault,
         * amount, status.
         */
        public String[] getSettleInfo() {
            return new String[]{claimDate, kilometers, fault, amount, status};
        }
    }
}
