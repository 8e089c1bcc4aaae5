/*
 * Read-only record of one instalment, with amount, status and dates all kept as server text rather
 * than numbers or date objects.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * One instalment of a contract's payment plan; count is the instalment's number.
 */
public class InstallmentDetailBean {

    private int count;
    private String repaymentDate;
    /**
     * The amount is a string: parse it before any arithmetic, because adding strings concatenates
     * them.
     */
    private String repaymentAmount;
    private String status;
    private String confirmRepaymentDate;
    private String remark;

    public int getCount() {
        return count;
    }

    public String getRepaymentDate() {
        return repaymentDate;
    }

    public String getRepaymentAmount() {
        return repaymentAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getConfirmRepaymentDate() {
        return confirmRepaymentDate;
    }

    public String getRemark() {
        return remark;
    }
}
