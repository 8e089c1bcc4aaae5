/*
 * Models the response of an order query: a success flag, a message and a list of order rows. Each
 * row holds the raw fields plus helper methods that turn code strings into booleans or display
 * text. The helpers only read fields and never change them, so they can be called in any order and
 * any number of times. The one piece of state that is not order data is the per-row checked flag,
 * which the caller sets and reads. Codes are compared with "literal".equals(field), so a null
 * field never throws and simply fails the match.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import java.util.List;

public class QueryOrderBean {

    private boolean success;
    private String msg;
    /**
     * May be null when the response carries no list, and getBody returns it as is; unlike
     * QuerySalerContractBean there is no isEmpty helper, so callers must check for null
     * themselves.
     */
    private List<BodyBean> body;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * One order row. The boxed Long, Double and Integer fields stay null when a value is absent,
     * while the int fields fall back to 0, so unboxing a boxed getter's result into a primitive
     * throws NullPointerException for a missing value.
     */
    public static class BodyBean {

        private int id;
        private String number;
        private Long orderCreateDate;
        private Double advanceAmount;
        private String advanceNumber;
        private Integer status;
        private String empName;
        private String orgName;
        private String customName;
        private String certificateNumber;
        private String dealName;
        private String proName;
        private Double contractAmount;
        private Integer payTypeCode;
        private String payTypeCodeStr;
        private Integer advancePayTypeCode;
        private String advancePayTypeCodeStr;
        private Integer advanceFlag;
        private String contNumber;
        /**
         * A plain int, so an absent value reads as 0; isCreateCont treats only the value 2 as
         * meaning a contract exists.
         */
        private int settlementType;
        private String erpProdType;
        private String addProdList;
        private String rs;
        private String canAdvance;
        private String changeContFlag;

        /**
         * 是否支持编辑，0-不支持编辑，其他，支持编辑
         */
        private String editFlag;

        /**
         * Only the exact string "0" hides editing; null, empty or any other value gives true, e.g.
         * editFlag null gives !"0".equals(null), which is true.
         */
        public boolean showEdit() {
            return !"0".equals(editFlag);
        }

        /**
         * Null or empty rs yields "-", while codes "0" through "3" each map to a fixed label. Any
         * other non-empty code, e.g. "9", falls through to the default branch and yields the empty
         * string, not "-".
         */
        public String getRefundInfo() {
            if (TextUtils.isEmpty(rs)) {
                return "-";
            }


            String result = "";
            // The isEmpty guard above must come first, because a switch on a null String throws
            // NullPointerException.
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
         * True when contNumber is non-empty, or failing that when settlementType is 2. For
         * example, contNumber "" with settlementType 2 gives true, and contNumber null with
         * settlementType 0 gives false.
         */
        public boolean isCreateCont() {
            if (!TextUtils.isEmpty(contNumber)) {
                return true;
            }

            if (settlementType == 2) {
                return true;
            }

            return false;
        }

        /**
         * True only for erpProdType exactly "2"; null or any other value gives false.
         */
        public boolean isMixOrder() {
            if ("2".equals(erpProdType)) {
                return true;
            }

            return false;
        }

        /**
         * True for erpProdType "4" or "5" and false otherwise, so a row can never be both mixed
         * and renewal.
         */
        public boolean isRenewalCont() {
            if ("4".equals(erpProdType)) {
                return true;
            }

            if ("5".equals(erpProdType)) {
                return true;
            }

            return false;
        }

        /**
         * 是否选中
         */
        private boolean checked = false;

        /**
         * Selection state held only in this object; it defaults to false and is not derived from
         * any order field.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getAddProdList() {
            return addProdList;
        }

        public void setAddProdList(String addProdList) {
            this.addProdList = addProdList;
        }

        public String getErpProdType() {
            return erpProdType;
        }

        public void setErpProdType(String erpProdType) {
            this.erpProdType = erpProdType;
        }

        public String getCanAdvance() {
            return canAdvance;
        }

        public void setCanAdvance(String canAdvance) {
            this.canAdvance = canAdvance;
        }

        public String getChangeContFlag() {
            return changeContFlag;
        }

        public void setChangeContFlag(String changeContFlag) {
            this.changeContFlag = changeContFlag;
        }

        public int getSettlementType() {
            return settlementType;
        }

        public void setSettlementType(int settlementType) {
            this.settlementType = settlementType;
        }

        public String getContNumber() {
            return contNumber;
        }

        public void setContNumber(String contNumber) {
            this.contNumber = contNumber;
        }

        public Integer getPayTypeCode() {
            return payTypeCode;
        }

        public void setPayTypeCode(Integer payTypeCode) {
            this.payTypeCode = payTypeCode;
        }

        public String getPayTypeCodeStr() {
            return payTypeCodeStr;
        }

        public void setPayTypeCodeStr(String payTypeCodeStr) {
            this.payTypeCodeStr = payTypeCodeStr;
        }

        public Integer getAdvancePayTypeCode() {
            return advancePayTypeCode;
        }

        public void setAdvancePayTypeCode(Integer advancePayTypeCode) {
            this.advancePayTypeCode = advancePayTypeCode;
        }

        public String getAdvancePayTypeCodeStr() {
            return advancePayTypeCodeStr;
        }

        public void setAdvancePayTypeCodeStr(String advancePayTypeCodeStr) {
            this.advancePayTypeCodeStr = advancePayTypeCodeStr;
        }

        public Integer getAdvanceFlag() {
            return advanceFlag;
        }

        public void setAdvanceFlag(Integer advanceFlag) {
            this.advanceFlag = advanceFlag;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public Long getOrderCreateDate() {
            return orderCreateDate;
        }

        public void setOrderCreateDate(Long orderCreateDate) {
            this.orderCreateDate = orderCreateDate;
        }

        public Double getAdvanceAmount() {
            return advanceAmount;
        }

        public void setAdvanceAmount(Double advanceAmount) {
            this.advanceAmount = advanceAmount;
        }

        public String getAdvanceNumber() {
            return advanceNumber;
        }

        public void setAdvanceNumber(String advanceNumber) {
            this.advanceNumber = advanceNumber;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }

        public String getCertificateNumber() {
            return certificateNumber;
        }

        public void setCertificateNumber(String certificateNumber) {
            this.certificateNumber = certificateNumber;
        }

        public String getDealName() {
            return dealName;
        }

        public void setDealName(String dealName) {
            this.dealName = dealName;
        }

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public Double getContractAmount() {
            return contractAmount;
        }

        public void setContractAmount(Double contractAmount) {
            this.contractAmount = contractAmount;
        }

        /**
         * Uses the reverse convention from showEdit: true only when changeContFlag is exactly "0",
         * so null or any other value hides the option.
         */
        public boolean showChangeCont() {
            return "0".equals(changeContFlag);
        }

        /**
         * True only when canAdvance is exactly "0"; null, empty or any other value gives false.
         */
        public boolean showDepositPrint() {
            return "0".equals(canAdvance);
        }
    }
}
