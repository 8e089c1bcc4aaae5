/*
 * Describes one installment plan option. Every field is held as a string, including counts and
 * ratios, and is read and written only through plain getters and setters with no checks.
 */
package dallavel.lizhen.com.dallavel.bean;

public class InstallmentInfoBean {

    private String byStagesConfId;
    private String name;
    private String status;
    private String objStatus;
    /**
     * Kept as text, so code that computes a down payment from it must parse it first and handle
     * null or non-numeric values.
     */
    private String initialPaymentScale;
    /**
     * Also text: compared as strings, "10" sorts before "9", so numeric comparisons must parse it
     * first.
     */
    private String count;
    private String stageStringerval;
    private String bid;

    public String getByStagesConfId() {
        return byStagesConfId;
    }

    public void setByStagesConfId(String byStagesConfId) {
        this.byStagesConfId = byStagesConfId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getObjStatus() {
        return objStatus;
    }

    public void setObjStatus(String objStatus) {
        this.objStatus = objStatus;
    }

    public String getInitialPaymentScale() {
        return initialPaymentScale;
    }

    public void setInitialPaymentScale(String initialPaymentScale) {
        this.initialPaymentScale = initialPaymentScale;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getStageStringerval() {
        return stageStringerval;
    }

    public void setStageStringerval(String stageStringerval) {
        this.stageStringerval = stageStringerval;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }
}
