/*
 * Holds premium figures for one calculation, all stored as strings: the premium amount, benchmark
 * and whole ratios, the total amount, a date and a remark. The two ratio getters format through
 * StringUtils.getRatioStr, while the amount, date and remark getters return stored text. isFlag
 * takes its answer from status, and getFlag returns the flag string unchanged.
 */
package dallavel.lizhen.com.dallavel.bean;

import dallavel.lizhen.com.dallavel.utils.StringUtils;

public class LockRatioBean {

    /**
     * flag : 1
     * premiumAmount : 0.0
     * premiumRatioBenchmark : 0.0
     * objRemark : 无当月溢价金额
     * premiumRatioWhole : 0.0
     * amount : 3998.0
     */
    private String status ;
    private String flag;
    private String premiumAmount;
    private String premiumRatioBenchmark;
    private String calculationCreatedate;
    private String objRemark;
    private String premiumRatioWhole;
    private String amount;

    /**
     * True only when status is exactly "1"; null or any other text gives false, and calling equals
     * on the literal keeps a null status from throwing.
     */
    public boolean isFlag() {
        return "1".equals(status);
    }

    public String getPremiumAmount() {
        return premiumAmount;
    }

    public void setPremiumAmount(String premiumAmount) {
        this.premiumAmount = premiumAmount;
    }

    /**
     * Formatted through StringUtils.getRatioStr, so the result may differ from what the setter
     * stored.
     */
    public String getPremiumRatioWhole() {
        return StringUtils.getRatioStr(premiumRatioWhole);
    }

    public void setPremiumRatioWhole(String premiumRatioWhole) {
        this.premiumRatioWhole = premiumRatioWhole;
    }


    public String getCalculationCreatedate() {
        return calculationCreatedate;
    }

    public void setCalculationCreatedate(String calculationCreatedate) {
        this.calculationCreatedate = calculationCreatedate;
    }

    public String getPremiumRatioBenchmark() {
        return StringUtils.getRatioStr(premiumRatioBenchmark);
    }

    public void setPremiumRatioBenchmark(String premiumRatioBenchmark) {
        this.premiumRatioBenchmark = premiumRatioBenchmark;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getObjRemark() {
        return objRemark;
    }

    public void setObjRemark(String objRemark) {
        this.objRemark = objRemark;
    }
}
