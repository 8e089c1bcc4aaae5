/*
 * Holds a contract query response: an int code, a message, an int status and a list of DataBean
 * contract rows, each with plain getters and setters. The class does no parsing or checking of its
 * own, so every field holds whatever was last set into it. Unlike the Parcelable beans, it cannot
 * be written to a Parcel.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

public class QueryManageContractBean {

    /**
     * code : 200
     * message : 成功
     */

    private int code;
    private String message;
    private List<DataBean> data;

    /**
     * The outer status has its own field declared below these accessors, which Java allows; it is
     * not among the sample keys and is separate from DataBean's status.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status;

    /**
     * code is an int, so the sample's 200 is compared as a number, unlike PaperResultBean, which
     * compares a string code with "0".
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One contract row; most fields match the sample keys above, while productExtendMonth,
     * productExtendKilometers, clientName, clientPhone and clientCertificateNumber are not listed
     * there.
     */
    public static class DataBean {

        /**
         * objCreatedate : 2019-06-25 14:54:42
         * contBaseId : 1
         * number : HT2019062500004
         * productName : 试用一
         * vinNumber : 1234567890123
         * vehiBaseName : 宝马Z3
         * vehicleModelName : null
         * displacement : null
         * productExtendInfo : 延长保险区间:  [30321个月/88899公里]
         * <br/>负责延保区间: [41保险：1月内 1公里内]
         * contractAmount : 444.00
         * status : 1
         * reviewStatus : 0
         * effectiveEndDate : null
         * signDate :
         * orderFlag : 0
         */

        private String productExtendMonth;
        /**
         * Both extension values are strings, so any arithmetic on them needs parsing first.
         */
        private String productExtendKilometers;

        public String getProductExtendMonth() {
            return productExtendMonth;
        }

        public void setProductExtendMonth(String productExtendMonth) {
            this.productExtendMonth = productExtendMonth;
        }

        public String getProductExtendKilometers() {
            return productExtendKilometers;
        }

        public void setProductExtendKilometers(String productExtendKilometers) {
            this.productExtendKilometers = productExtendKilometers;
        }

        private String objCreatedate;
        private int contBaseId;
        private String number;
        private String productName;
        private String clientName;
        private String clientPhone;
        private String clientCertificateNumber;
        private String vinNumber;
        private String vehiBaseName;
        /**
         * vehicleModelName, displacement and effectiveEndDate are typed Object, matching the null
         * values in the sample; reading them as text needs a cast or String.valueOf, and a null
         * value stays null.
         */
        private Object vehicleModelName;
        private Object displacement;
        private String productExtendInfo;
        /**
         * Kept as a String, such as "444.00" in the sample, so amounts must be parsed before any
         * arithmetic.
         */
        private String contractAmount;
        /**
         * status, reviewStatus and orderFlag are ints whose meanings this class does not define;
         * the sample shows 1, 0 and 0.
         */
        private int status;
        private int reviewStatus;
        private Object effectiveEndDate;
        private String signDate;
        private int orderFlag;

        public String getObjCreatedate() {
            return objCreatedate;
        }

        public void setObjCreatedate(String objCreatedate) {
            this.objCreatedate = objCreatedate;
        }

        public int getContBaseId() {
            return contBaseId;
        }

        public void setContBaseId(int contBaseId) {
            this.contBaseId = contBaseId;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public void setClientPhone(String clientPhone) {
            this.clientPhone = clientPhone;
        }

        public String getClientCertificateNumber() {
            return clientCertificateNumber;
        }

        public void setClientCertificateNumber(String clientCertificateNumber) {
            this.clientCertificateNumber = clientCertificateNumber;
        }

        public String getVinNumber() {
            return vinNumber;
        }

        public void setVinNumber(String vinNumber) {
            this.vinNumber = vinNumber;
        }

        public String getVehiBaseName() {
            return vehiBaseName;
        }

        public void setVehiBaseName(String vehiBaseName) {
            this.vehiBaseName = vehiBaseName;
        }

        public Object getVehicleModelName() {
            return vehicleModelName;
        }

        public void setVehicleModelName(Object vehicleModelName) {
            this.vehicleModelName = vehicleModelName;
        }

        public Object getDisplacement() {
            return displacement;
        }

        public void setDisplacement(Object displacement) {
            this.displacement = displacement;
        }

        public String getProductExtendInfo() {
            return productExtendInfo;
        }

        public void setProductExtendInfo(String productExtendInfo) {
            this.productExtendInfo = productExtendInfo;
        }

        public String getContractAmount() {
            return contractAmount;
        }

        public void setContractAmount(String contractAmount) {
            this.contractAmount = contractAmount;
        }

        /**
         * The row's own status, separate from the outer getStatus.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(int reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public Object getEffectiveEndDate() {
            return effectiveEndDate;
        }

        public void setEffectiveEndDate(Object effectiveEndDate) {
            this.effectiveEndDate = effectiveEndDate;
        }

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public int getOrderFlag() {
            return orderFlag;
        }

        public void setOrderFlag(int orderFlag) {
            this.orderFlag = orderFlag;
        }
    }
}
