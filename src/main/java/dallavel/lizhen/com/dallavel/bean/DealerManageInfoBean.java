/*
 * Holds a dealer-management response as a plain data holder: an outer envelope of msg, code and
 * success wraps one BodyBean. BodyBean carries the dealer's account, user, organization and date
 * strings, two status codes and two lists of SalesBody entries. Nothing in these classes fills or
 * checks the fields; values arrive through the setters and are read back unchanged. The exceptions
 * are a few getters that turn codes into display text or give a default for null. DealerStatusBean
 * groups current and earlier status values, and BodyBean holds one of them in dealStatusTemp.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 经销商管理信息
 */
public class DealerManageInfoBean {


    /**
     * body : {"createDate":"","openAccount":"","openUser":"","organization":"","repaireAccount":"","repaireUser":"","residentAccount":""}
     * msg : 数据读取成功！
     * code : 1
     * success : true
     */

    private String msg;
    /**
     * Numeric result code; as a primitive it reads 0 until set, and nothing in this class compares
     * it with the success flag.
     */
    private int code;
    private boolean success;
    /**
     * Payload object; it stays null until setBody is called, so callers must check it before
     * reading any dealer field.
     */
    private BodyBean body;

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

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Dealer detail payload; its date fields are kept as text exactly as given, with no parsing or
     * format check anywhere in this class.
     */
    public static class BodyBean {
        /**
         * createDate :
         * openAccount :
         * openUser :
         * organization :
         * repaireAccount :
         * repaireUser :
         * residentAccount :
         */

        private String createDate;
        private String openAccount;
        private String openUser;
        private String organization;
        private String repaireAccount;
        private String repaireUser;
        private String residentAccount;
        private String repaireBeginDate;
        private String effectiveBeginDate;
        private String effectiveEndDate;
        /**
         * Status values kept as a separate DealerStatusBean, independent of the dealStatus integer
         * below; the two are never synchronized here.
         */
        private DealerStatusBean dealStatusTemp;
        private String reasonsStatusChange;
        private String endDate;
        private String signDate;
        /**
         * Boxed so that an absent value stays distinguishable as null; getDealStatus maps that
         * null to -1.
         */
        private Integer dealStatus;
        private String repaireEndDate;
        /**
         * Also boxed, with the same null-to-minus-one mapping in getRepaireType.
         */
        private Integer repaireType;
        /**
         * Two lists of the same SalesBody type; each setter stores and each getter returns the
         * same reference, with no copying or merging between them.
         */
        private List<SalesBody> dealRelSaletemp;
        private List<SalesBody> dealRelSales;


        /**
         * 0:停用
         * 1：启用
         */
        public String getDealerStatus(Integer status) {
            // Starts empty, so a null status or any code other than 0 or 1 (for example 2) returns
            // an empty string.
            String info = "";
            if (status != null) {
                switch (status) {
                    case 0:
                        // Both labels keep two leading spaces, and callers get that padding as
                        // part of the text.
                        info = "  停用";
                        break;
                    case 1:
                        info = "  启用";
                        break;
                }
            }
            return info;
        }

        /**
         * 售后经销商 1:是、2:否
         */
        public String getActivateStatus(Integer status) {
            // Default for a non-null code outside 1 and 2, such as 3, which yields a bare dash
            // without leading spaces.
            String info = "-";
            if (status != null) {
                switch (status) {
                    case 1:
                        info = "  是";
                        break;
                    case 2:
                        info = "  否";
                        break;
                }
            } else {
                // A null code yields the dash with two leading spaces, matching the padding of the
                // 是 and 否 labels, so null and unknown codes differ in width.
                info = "  -";
            }

            return info;
        }

        public DealerStatusBean getDealStatusTemp() {
            return dealStatusTemp;
        }

        public void setDealStatusTemp(DealerStatusBean dealStatusTemp) {
            this.dealStatusTemp = dealStatusTemp;
        }

        public String getReasonsStatusChange() {
            return reasonsStatusChange;
        }

        public void setReasonsStatusChange(String reasonsStatusChange) {
            this.reasonsStatusChange = reasonsStatusChange;
        }

        public List<SalesBody> getDealRelSaletemp() {
            return dealRelSaletemp;
        }

        public void setDealRelSaletemp(List<SalesBody> dealRelSaletemp) {
            this.dealRelSaletemp = dealRelSaletemp;
        }

        public List<SalesBody> getDealRelSales() {
            return dealRelSales;
        }

        public void setDealRelSales(List<SalesBody> dealRelSales) {
            this.dealRelSales = dealRelSales;
        }

        public String getEffectiveDate() {
            // Joins the two effective dates around a slash that is always present. Begin "A" and
            // end "B" give "A/B", an empty or null end gives "A/", and both missing give just "/".
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(effectiveBeginDate)) {
                sb.append(effectiveBeginDate);
            }
            sb.append("/");
            if (!TextUtils.isEmpty(effectiveEndDate)) {
                sb.append(effectiveEndDate);
            }
            return sb.toString();
        }

        public String getEffectiveBeginDate() {
            return effectiveBeginDate;
        }

        public void setEffectiveBeginDate(String effectiveBeginDate) {
            this.effectiveBeginDate = effectiveBeginDate;
        }

        public String getEffectiveEndDate() {
            return effectiveEndDate;
        }

        public void setEffectiveEndDate(String effectiveEndDate) {
            this.effectiveEndDate = effectiveEndDate;
        }

        public String getRepaireUser() {
            return repaireUser;
        }

        public void setRepaireUser(String repaireUser) {
            this.repaireUser = repaireUser;
        }

        public String getRepaireAccount() {
            return repaireAccount;
        }

        public void setRepaireAccount(String repaireAccount) {
            this.repaireAccount = repaireAccount;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getRepaireBeginDate() {
            return repaireBeginDate;
        }

        public void setRepaireBeginDate(String repaireBeginDate) {
            this.repaireBeginDate = repaireBeginDate;
        }

        public String getResidentAccount() {
            return residentAccount;
        }

        public void setResidentAccount(String residentAccount) {
            this.residentAccount = residentAccount;
        }

        public Integer getDealStatus() {
            // Never returns null: an unset status comes back as -1, so a caller comparing the
            // result with 0 or 1 cannot hit a null unboxing.
            return dealStatus == null ? -1 : dealStatus;
        }

        public void setDealStatus(Integer dealStatus) {
            this.dealStatus = dealStatus;
        }

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public Integer getRepaireType() {
            // Same rule as getDealStatus: null becomes -1, otherwise the stored value is returned.
            return repaireType == null ? -1 : repaireType;
        }

        public void setRepaireType(Integer repaireType) {
            this.repaireType = repaireType;
        }

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getRepaireEndDate() {
            return repaireEndDate;
        }

        public void setRepaireEndDate(String repaireEndDate) {
            this.repaireEndDate = repaireEndDate;
        }

        public String getOpenUser() {
            return openUser;
        }

        public void setOpenUser(String openUser) {
            this.openUser = openUser;
        }

        public String getOpenAccount() {
            return openAccount;
        }

        public void setOpenAccount(String openAccount) {
            this.openAccount = openAccount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }

    /**
     * Status snapshot with current values (status, isActivate, reasonsStatusChange) beside their
     * Before counterparts; its getters return stored values with no null defaults.
     */
    public static class DealerStatusBean {

        /**
         * Boxed Integers, so an unset value stays null; BodyBean's label methods accept null,
         * whereas unboxing one of these directly into an int would throw.
         */
        private Integer status;
        private Integer isActivate;
        private Integer statusBefore;
        private Integer isActivateBefore;
        /**
         * Reason strings are stored as given, with no default for null or empty.
         */
        private String reasonsStatusChangeBefore;
        private String reasonsStatusChange;

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getIsActivate() {
            return isActivate;
        }

        public void setIsActivate(Integer isActivate) {
            this.isActivate = isActivate;
        }

        public Integer getStatusBefore() {
            return statusBefore;
        }

        public void setStatusBefore(Integer statusBefore) {
            this.statusBefore = statusBefore;
        }

        public Integer getIsActivateBefore() {
            return isActivateBefore;
        }

        public void setIsActivateBefore(Integer isActivateBefore) {
            this.isActivateBefore = isActivateBefore;
        }

        public String getReasonsStatusChangeBefore() {
            return reasonsStatusChangeBefore;
        }

        public void setReasonsStatusChangeBefore(String reasonsStatusChangeBefore) {
            this.reasonsStatusChangeBefore = reasonsStatusChangeBefore;
        }

        public String getReasonsStatusChange() {
            return reasonsStatusChange;
        }

        public void setReasonsStatusChange(String reasonsStatusChange) {
            this.reasonsStatusChange = reasonsStatusChange;
        }
    }

    /**
     * Sales entry type used by both dealer lists; three text fields, stored and returned as given
     * with no defaults.
     */
    public static class SalesBody {
        /**
         * residentAccount
         * residentName
         * residentType
         */

        private String residentAccount;
        private String residentName;
        private String residentType;

        public String getResidentAccount() {
            return residentAccount;
        }

        public void setResidentAccount(String residentAccount) {
            this.residentAccount = residentAccount;
        }

        public String getResidentName() {
            return residentName;
        }

        public void setResidentName(String residentName) {
            this.residentName = residentName;
        }

        public String getResidentType() {
            return residentType;
        }

        public void setResidentType(String residentType) {
            this.residentType = residentType;
        }
    }
}
