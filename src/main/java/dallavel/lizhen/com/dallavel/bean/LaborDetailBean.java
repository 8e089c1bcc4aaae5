/*
 * Holds the detail of one labor approval and prepares it for display. getJobInfo and
 * getContactInfo return ordered arrays whose positions must match the screen's labels. The contact
 * lines are joined from getters that turn null into "", and contractType chooses the contract term
 * text. processUserList and copyUserList should be checked with isUserEmpty and isCopyEmpty before
 * use.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import java.util.List;

import dallavel.lizhen.com.dallavel.utils.DateUtil;

public class LaborDetailBean {

    public String id;
    public int userId;
    public int emplId;
    public String userName;
    public String phone;
    public String mobile;
    public String certificateNumber;
    public String contactRelationTemp;
    public String contactRelation;
    public String contactTempPhone;
    public String contactTemp;
    public String contactPhone;
    public String contact;
    public String days;
    public String jobentryDate;
    public String orgaName;
    public String offerName;
    public String jobnatureType;
    public String jobformalDate;
    public String jobName;
    public String permanentAddress;
    public String temporaryAddress;
    public String city;
    public String county;
    public String province;
    public String workType;
    public String workTypeName;
    public String contractType;
    public String contractTypeName;

    public String nodeId;
    public int instanceNodeNumber;
    public int status;
    public String contactPhoneTemp;
    public long objCreateDate;
    public String contractStartDate;
    public String contractEndDate;
    public String contractBeginDate;
    public String contractDescription;

    //合同特殊信息
    public String signDate;
    public String beginDate;
    public int isSign;
    public String endDate;
    public String processName;
    public String emplName;
    public String dpname;

    public String number;
    public String description;

    /**
     * Either list may be null; isUserEmpty and isCopyEmpty treat null and empty the same way.
     */
    public List<LaborReviewInfoBean> processUserList;
    public List<CopyListBean> copyUserList;


    public boolean isUserEmpty() {
        return processUserList == null || processUserList.isEmpty();
    }


    public boolean isCopyEmpty() {
        return copyUserList == null || copyUserList.isEmpty();
    }


    /**
     * Eleven entries. The sixth joins jobentryDate and jobformalDate with "-", and the tenth runs
     * province, city and county together with no separator. These raw fields skip the empty checks
     * used for the contact lines.
     */
    public String[] getJobInfo() {
        return new String[]{offerName, emplName, certificateNumber, contractTypeName, getContractType(), jobentryDate + "-" + jobformalDate, days, jobName, jobnatureType, province + city + county, workTypeName};
    }

    public String[] getContactInfo() {
        //现居住地址，户口地址，手机，第一联系人，紧急联系人
        return new String[]{temporaryAddress, permanentAddress, mobile, getContact1(), getContact2()};
    }

    /**
     * Joins name, phone and relation with "-" after each getter turns null or empty into "". For
     * example, contact "x", no phone and relation "y" give "x--y".
     */
    public String getContact1() {
        return getContact() + "-" + getContactPhone() + "-" + getContactRelation();
    }

    public String getContact2() {
        return getContactTemp() + "-" + getContactPhoneTemp() + "-" + getContactRelationTemp();
    }

    public String getContact() {
        return TextUtils.isEmpty(contact) ? "" : contact;
    }

    public String getContactTemp() {
        return TextUtils.isEmpty(contactTemp) ? "" : contactTemp;
    }

    public String getContactPhone() {
        return TextUtils.isEmpty(contactPhone) ? "" : contactPhone;
    }

    public String getContactPhoneTemp() {
        return TextUtils.isEmpty(contactTempPhone) ? "" : contactTempPhone;
    }

    public String getContactRelation() {
        return TextUtils.isEmpty(contactRelation) ? "" : contactRelation;
    }

    public String getContactRelationTemp() {
        return TextUtils.isEmpty(contactRelationTemp) ? "" : contactRelationTemp;
    }

    /**
     * An empty contractType gives "-". "(1)" gives the begin and end dates joined by "-", "(2)"
     * gives the start date followed by 起, and "(3)" gives the free description. The codes include
     * their parentheses, so a bare "1" falls to the default "-".
     */
    private String getContractType() {
        // 合同期限

        if (TextUtils.isEmpty(contractType)) {
            return "-";
        }
        switch (contractType) {
            case "(1)":
                return contractBeginDate + "-" + contractEndDate;
            case "(2)":
                return contractStartDate + "起";
            case "(3)":
                return contractDescription;
            default:
                return "-";
        }
    }

    /**
     * Formats objCreateDate with a date-only pattern, so the time of day is dropped.
     */
    public String getCreateDate() {
        long t = objCreateDate;
        return DateUtil.timeToDate(t, "yyyy-MM-dd");
    }

    /**
     * Same code-to-label mapping as LaborBean.getStatus; values outside 0 to 3 give an empty
     * string.
     */
    public String getLaborStatus() {
        switch (status) {
            case 0:
                return "审批中";
            case 1:
                return "审批通过";
            case 2:
                return "审批驳回";
            case 3:
                return "撤销";
            default:
                return "";
        }
    }


    /**
     * One person copied on the approval. It has plain accessors only, and userType is kept as an
     * int.
     */
    public static class CopyListBean {

        private int id;
        private String userName;
        private int userType;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }


    }

}
