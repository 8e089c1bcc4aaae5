/*
 * Holds one invoice record and turns its raw values into display text. Amounts gain a 元 suffix,
 * empty values become "-", and the numeric paymentType and status become labels. getStatus defers
 * to getReviewType when status is 2, and showEdit reads the same two fields to decide whether the
 * record is editable.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

public class InvoiceBean {
    public String name;
    public String number;
    public String oname;

    /**
     * 付款类型 1全款，2分期，3分期转账
     */
    public int paymentType;
    public String backMoney;
    public String invoiceDate;
    public String invoiceCode;
    public String invoiceNumber;

    /**
     * 开票记录id
     */
    public String id;

    public String contractAmount;

    /**
     * 1未提交,2已提交,3已开票
     */
    public int status;
    /**
     * 0待提交，1审批通过，2审批中，3审批驳回（status 为2时显示）
     */
    public int reviewStatus;

    /**
     * TextUtils.isEmpty treats null and "" alike, so both show as "-", while "1500" becomes
     * "1500元".
     */
    public String getContractAmount() {
        if (TextUtils.isEmpty(contractAmount)) {
            return "-";
        }
        return contractAmount + "元";
    }

    public String getBackMoney() {
        if (TextUtils.isEmpty(backMoney)) {
            return "-";
        }
        return backMoney + "元";
    }

    public String getInvoiceDate() {
        if (TextUtils.isEmpty(invoiceDate)) {
            return "-";
        }
        return invoiceDate;
    }

    public String getPaymentType() {
        //1全款，2分期，3分期转账
        switch (paymentType) {
            case 1:
                return "全款";
            case 2:
                return "分期";
            case 3:
                return "分期-转账";
            default:
                return "";
        }
    }

    /**
     * Only status 2 reads reviewStatus. For example, status 2 with reviewStatus 3 gives 审批驳回,
     * while status 3 gives 已开票 whatever reviewStatus holds.
     */
    public String getStatus() {
        switch (status) {
            case 1:
                return "未提交";
            case 2:
                return getReviewType();
            case 3:
                return "已开票";
            default:
                return "";
        }
    }

    private String getReviewType() {
        switch (reviewStatus) {
            case 0:
                return "待提交";
            case 1:
                return "审批通过";
            case 2:
                return "审批中";
            case 3:
                return "审批驳回";
            default:
                return "";
        }
    }

    /**
     * True when the record is not yet submitted, or when it is submitted and rejected. Status 2
     * with reviewStatus 2 (in review) gives false.
     */
    public boolean showEdit() {
        return status == 1 || (status == 2 && reviewStatus == 3);
    }
}
