/*
 * Collects a status change request: dealId and userId as ints, status and isActivate as strings,
 * and a free-text reason. Only status and isActivate can be read back; the ids and the reason are
 * write-only.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Request body of changing a dealer's status. isActivate ("1" or "2", 是否待激活) is only set
 * with status "0" and is null with status "1".
 */
public class DealerStatusBean {

    private int dealId;
    private int userId;
    private String status;
    /**
     * Null unless setIsActivate is called, which keeps it null alongside status "1".
     */
    private String isActivate;
    private String reasonsStatusChange;

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsActivate() {
        return isActivate;
    }

    public void setIsActivate(String isActivate) {
        this.isActivate = isActivate;
    }

    public void setReasonsStatusChange(String reasonsStatusChange) {
        this.reasonsStatusChange = reasonsStatusChange;
    }
}
