/*
 * Holds one refund application row and turns its raw fields into display text: a formatted apply
 * date, an amount with a yuan suffix, a customer name and a review status label. Each getter reads
 * only fields of this object and never changes them.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

import dallavel.lizhen.com.dallavel.utils.DateUtil;

public class RefundBean {

    //受托人姓名
    public String applyUserName;


    //单号
    public String number;


    public long applyDate;

    //关联单号
    public int erpOrderId;

    //审核类型  0-待提交  1-审批通过  2-审批中  3-审批驳回
    public int reviewStatus;

    public String refundAmount;
    public String personalName;
    public int personalFlag;
    public String personalCertificateNumber;
    public String enterpriseName;
    public String enterpriseCertificateNumber;

    public int showWaitReview;//是否展示待审批人
    public int applyUserId;//受托人id
    public int organizationId;

    public int id;// 本单 id

    public String organizationName;

    /**
     * Hands applyDate to DateUtil with a fixed pattern; a zero applyDate is passed on as is, not
     * treated as missing.
     */
    public String getApplyDate() {
        return DateUtil.timeToDate(applyDate, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Null or empty refundAmount shows "-"; otherwise the raw text gets the 元 suffix, so "120.5"
     * becomes "120.5元" with no rounding or number check.
     */
    public String getRefundAmount() {
        if (TextUtils.isEmpty(refundAmount)) {
            return "-";
        }
        return refundAmount + "元";
    }

    /**
     * The enterprise name wins over the personal name whenever it is non-empty, and personalFlag
     * is not read. If both names are empty the result is "-".
     */
    public String getCustName() {
        if (!TextUtils.isEmpty(enterpriseName)) {
            return enterpriseName;
        }

        if (!TextUtils.isEmpty(personalName)) {
            return personalName;
        }

        return "-";
    }

    /**
     * Codes outside 0 to 3 match no case and return an empty string, not "-".
     */
    public String getReviewType() {
        String des = "";
        switch (reviewStatus) {
            case 0:
                des = "待提交";
                break;
            case 1:
                des = "审批通过";
                break;
            case 2:
                des = "审批中";
                break;
            case 3:
                des = "审批驳回";
                break;

        }
        return des;
    }
}
