/*
 * Holds one approval step of an order and turns its raw values into display text. getReviewInfo
 * joins account and ename, and getStatus maps reviewStatus to a label. The pname and
 * reviewDescription getters replace null or empty text with an empty string.
 */
package dallavel.lizhen.com.dallavel.bean;

import android.text.TextUtils;

/**
 * 订单审批撤回记录
 */
public class OrderReviewBean {

    private String account;
    private String ename;
    private String pname;
    private String reviewDescription;
    private int reviewStatus;
    private int step;

    public String getReviewInfo() {
        // Returns null, not "", unless both account and ename are non-empty. For example, account
        // "A01" with ename "E02" gives "A01-E02", while a missing ename gives null.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(ename)) {
            return account + "-" + ename;
        }
        return null;
    }

    //0,待审批，1审批通过，2审批驳回
    public String getStatus() {
        switch (reviewStatus) {
            case 0:
                return "待审批";
            case 1:
                return "审批通过";
            case 2:
                return "审批驳回";
        }
        // Any reviewStatus other than 0, 1 or 2 gives an empty string, not null.
        return "";
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getReviewDescription() {
        return TextUtils.isEmpty(reviewDescription) ? "" : reviewDescription;
    }

    public void setReviewDescription(String reviewDescription) {
        this.reviewDescription = reviewDescription;
    }

    public String getPname() {
        return TextUtils.isEmpty(pname) ? "" : pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
