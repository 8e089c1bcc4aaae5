/*
 * Pairs a dealer id with an init flag, and the one-argument constructor leaves the flag false.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

public class DealerInfoBean {
    private boolean isInit;
    private String dealerId;

    public DealerInfoBean(String dealerId, boolean isInit) {
        this.dealerId = dealerId;
        this.isInit = isInit;
    }

    /**
     * Leaves isInit at its default of false, which has the same result as passing false to the
     * two-argument constructor.
     */
    public DealerInfoBean(String dealerId) {
        this.dealerId = dealerId;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }
}
