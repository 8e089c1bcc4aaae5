/*
 * Models the response of a salesperson's contract query: a numeric code, a success flag and a list
 * of contract rows. Each row keeps its raw fields, mostly int flags and strings, alongside helpers
 * that derive booleans or display labels from code strings. Two getters, getCheckStatus and
 * getAfterReviewStatus, do not return the stored value: they return a label computed from it, so
 * the value set and the value read differ. All string codes are compared with
 * "literal".equals(field), so a null field fails a match instead of throwing.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import java.util.List;

import dallavel.lizhen.com.dallavel.utils.StringUtils;

public class QuerySalerContractBean {

    private int code;
    private boolean success;
    private List<BodyBean> body;

    /**
     * Treats a null list and an empty list the same, so callers can test for no rows without a
     * separate null check before calling getBody.
     */
    public boolean isEmpty() {
        return  body == null || body.isEmpty();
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

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * One contract row. Most flags are primitive ints, so a flag missing from the data reads as 0
     * and cannot be told apart from an explicit 0.
     */
    public static class BodyBean {

        private int id;
        private String contProdType;
        private String addProdList;
        private String payment_type;
        private int canReplacement;
        private int endorsement_count;
        private int caFlag;
        private int isFileUpload;
        private int isEditable;
        private int isEndorsement;
        private String contract_amount;
        private int count;
        private String sign_date;
        private String organization_name;
        private String personal_name;
        private int sale_user_id;
        private String product_name;
        private int isIneffectivePrint;
        private String vehi_brand_name;
        private String number;
        private String personal_phone;
        private String deal_name;
        private String name;
        private String vehi_series_name;
        private int isPayTypePrint;
        private int isCustomerPrint;
        private int refundFlag;
        private int isCardPrint;
        private int isRelievePrint;
        private int isApply;
        private int individualStatus;
        private int isAuthorizationPrint;
        private int contApplyFlag;
        private int review_status;
        private String checkStatus;
        private String hasRefundFlag;
        private int personalFlag;
        //审核状态，(无，审核中，已通过，已驳回)
        private String rs;

        /**
         * Holds the raw review code. The getter below returns only the text that
         * StringUtils.getReviewInfo derives from it, never this value itself.
         */
        private String afterReviewStatus;
        /**
         * 是否支持编辑，0-不支持编辑，其他，支持编辑
         */
        private String editFlag;

        public int getIsIneffectivePrint() {
            return isIneffectivePrint;
        }

        public void setIsIneffectivePrint(int isIneffectivePrint) {
            this.isIneffectivePrint = isIneffectivePrint;
        }

        public int getCaFlag() {
            return caFlag;
        }

        public void setCaFlag(int caFlag) {
            this.caFlag = caFlag;
        }

        public int getContApplyFlag() {
            return contApplyFlag;
        }

        public void setContApplyFlag(int contApplyFlag) {
            this.contApplyFlag = contApplyFlag;
        }

        /**
         * Declared among the methods; its placement has no effect, because Java fields may appear
         * anywhere in the class body.
         */
        private int insurancePilofDealFlag;

        public int getInsurancePilofDealFlag() {
            return insurancePilofDealFlag;
        }

        public void setInsurancePilofDealFlag(int insurancePilofDealFlag) {
            this.insurancePilofDealFlag = insurancePilofDealFlag;
        }

        public int getIndividualStatus() {
            return individualStatus;
        }

        public void setIndividualStatus(int individualStatus) {
            this.individualStatus = individualStatus;
        }

        public int getPersonalFlag() {
            return personalFlag;
        }

        public void setPersonalFlag(int personalFlag) {
            this.personalFlag = personalFlag;
        }


        /**
         * "1" and "2" each map to a fixed label, and every other value, including null, yields the
         * empty string. This matches showRefund, which is true exactly when this method returns a
         * non-empty label.
         */
        public String getRefundText() {
            String result = "";
            if ("1".equals(hasRefundFlag)) {
                result = "\u67e5\u770b\u529d\u963b\u8be6\u60c5";
            } else if ("2".equals(hasRefundFlag)) {
                result = "\u53d1\u8d77\u9000\u4fdd\u529d\u963b";
            }

            return result;
        }

        public int getIsRelievePrint() {
            return isRelievePrint;
        }

        public void setIsRelievePrint(int isRelievePrint) {
            this.isRelievePrint = isRelievePrint;
        }

        /**
         * Accepts the same two codes as getRefundText, so the two methods must be changed together
         * to stay consistent.
         */
        public boolean showRefund() {
            return "1".equals(hasRefundFlag) || "2".equals(hasRefundFlag);
        }

        /**
         * Only the exact string "0" disables editing; null or any other value returns true.
         */
        public boolean showEdit() {
            return !"0".equals(editFlag);
        }

        /**
         * Null or empty rs yields "-", and codes "0" to "3" each give a fixed label. An
         * unrecognised non-empty code, e.g. "7", gives the empty string. The guard must run before
         * the switch, which throws on a null String.
         */
        public String getRefundInfo() {
            if (TextUtils.isEmpty(rs)) {
                return "-";
            }


            String result = "";
            switch (rs) {
                case "0":
                    result = "\u5f85\u63d0\u4ea4";
                    break;
                case "1":
                    result = "\u5ba1\u6279\u901a\u8fc7";
                    break;
                case "2":
                    result = "\u5ba1\u6279\u4e2d";
                    break;
                case "3":
                    result = "\u5ba1\u6279\u9a73\u56de";
                    break;
                default:
                    break;
            }
            return result;
        }

        public String getHasRefundFlag() {
            return hasRefundFlag;
        }

        public void setHasRefundFlag(String hasRefundFlag) {
            this.hasRefundFlag = hasRefundFlag;
        }

        public String getEditFlag() {
            return editFlag;
        }

        public void setEditFlag(String editFlag) {
            this.editFlag = editFlag;
        }

        public String getRs() {
            return rs;
        }

        public void setRs(String rs) {
            this.rs = rs;
        }

        /**
         * True only when contProdType is exactly "2"; null gives false.
         */
        public boolean isMixCont() {
            if ("2".equals(contProdType)) {
                return true;
            }

            return false;
        }

        /**
         * True for contProdType "4" or "5"; since isMixCont needs "2", no row satisfies both
         * methods.
         */
        public boolean isRenewalCont() {
            if ("4".equals(contProdType)) {
                return true;
            }

            if ("5".equals(contProdType)) {
                return true;
            }

            return false;
        }

        public String getContProdType() {
            return contProdType;
        }

        public void setContProdType(String contProdType) {
            this.contProdType = contProdType;
        }

        public String getAddNumber() {
            return addNumber;
        }

        /**
         * Declared after its getter, which is legal because field order inside a class body does
         * not affect access.
         */
        private String addNumber;

        public void setAddNumber(String addNumber) {
            this.addNumber = addNumber;
        }

        public String getAddProdList() {
            return addProdList;
        }

        public void setAddProdList(String addProdList) {
            this.addProdList = addProdList;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public int getCanReplacement() {
            return canReplacement;
        }

        public void setCanReplacement(int canReplacement) {
            this.canReplacement = canReplacement;
        }

        public int getEndorsement_count() {
            return endorsement_count;
        }

        public void setEndorsement_count(int endorsement_count) {
            this.endorsement_count = endorsement_count;
        }

        public int getIsFileUpload() {
            return isFileUpload;
        }

        public void setIsFileUpload(int isFileUpload) {
            this.isFileUpload = isFileUpload;
        }

        public int getIsEditable() {
            return isEditable;
        }

        public void setIsEditable(int isEditable) {
            this.isEditable = isEditable;
        }

        public int getIsEndorsement() {
            return isEndorsement;
        }

        public void setIsEndorsement(int isEndorsement) {
            this.isEndorsement = isEndorsement;
        }

        public String getContract_amount() {
            return contract_amount;
        }

        public void setContract_amount(String contract_amount) {
            this.contract_amount = contract_amount;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getSign_date() {
            return sign_date;
        }

        public void setSign_date(String sign_date) {
            this.sign_date = sign_date;
        }

        public String getOrganization_name() {
            return organization_name;
        }

        public void setOrganization_name(String organization_name) {
            this.organization_name = organization_name;
        }

        public String getPersonal_name() {
            return personal_name;
        }

        public void setPersonal_name(String personal_name) {
            this.personal_name = personal_name;
        }

        public int getSale_user_id() {
            return sale_user_id;
        }

        public void setSale_user_id(int sale_user_id) {
            this.sale_user_id = sale_user_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getVehi_brand_name() {
            return vehi_brand_name;
        }

        public void setVehi_brand_name(String vehi_brand_name) {
            this.vehi_brand_name = vehi_brand_name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPersonal_phone() {
            return personal_phone;
        }

        public void setPersonal_phone(String personal_phone) {
            this.personal_phone = personal_phone;
        }

        public String getDeal_name() {
            return deal_name;
        }

        public void setDeal_name(String deal_name) {
            this.deal_name = deal_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVehi_series_name() {
            return vehi_series_name;
        }

        public void setVehi_series_name(String vehi_series_name) {
            this.vehi_series_name = vehi_series_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * A primitive int, so a missing status reads as 0.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getReview_status() {
            return review_status;
        }

        public void setReview_status(int review_status) {
            this.review_status = review_status;
        }

        public int getIsPayTypePrint() {
            return isPayTypePrint;
        }

        public void setIsPayTypePrint(int isPayTypePrint) {
            this.isPayTypePrint = isPayTypePrint;
        }

        public int getIsCardPrint() {
            return isCardPrint;
        }

        public void setIsCardPrint(int isCardPrint) {
            this.isCardPrint = isCardPrint;
        }

        public int getRefundFlag() {
            return refundFlag;
        }

        public void setRefundFlag(int refundFlag) {
            this.refundFlag = refundFlag;
        }

        public int getIsCustomerPrint() {
            return isCustomerPrint;
        }

        public void setIsCustomerPrint(int isCustomerPrint) {
            this.isCustomerPrint = isCustomerPrint;
        }

        public int getIsApply() {
            return isApply;
        }

        public void setIsApply(int isApply) {
            this.isApply = isApply;
        }

        public int getIsAuthorizationPrint() {
            return isAuthorizationPrint;
        }

        public void setIsAuthorizationPrint(int isAuthorizationPrint) {
            this.isAuthorizationPrint = isAuthorizationPrint;
        }

        /**
         * Returns a label, not the stored code. Null or empty gives "-", codes "0" to "3" each
         * give a fixed label, and any other code also gives "-" because result starts as "-". For
         * example, "7" returns "-", which differs from getRefundInfo, where an unknown code
         * returns "".
         */
        public String getCheckStatus() {
            if (TextUtils.isEmpty(checkStatus)) {
                return "-";
            }
            String result = "-";
            switch (checkStatus) {
                case "3":
                    result = "\u672a\u901a\u8fc7";
                    break;
                case "1":
                    result = "\u5f85\u68c0\u6d4b";
                    break;
                case "0":
                    result = "\u65e0\u9700\u68c0\u6d4b";
                    break;
                case "2":
                    result = "\u901a\u8fc7";
                    break;
                default:
                    break;
            }

            return result;
        }

        /**
         * Stores the raw code, but the matching getter returns the mapped label, so reading the
         * value back after setting "2" does not return "2".
         */
        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        /**
         * Passes the raw code through StringUtils.getReviewInfo on every call; how null or unknown
         * codes come out is decided entirely by that helper.
         */
        public String getAfterReviewStatus() {
            return StringUtils.getReviewInfo(afterReviewStatus);
        }

        public void setAfterReviewStatus(String afterReviewStatus) {
            this.afterReviewStatus = afterReviewStatus;
        }

    }
}
