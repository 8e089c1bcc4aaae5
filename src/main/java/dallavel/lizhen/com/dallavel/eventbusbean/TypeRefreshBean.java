/*
 * Event holding one dealer id, set in the constructor; listeners match it against the dealer ids
 * of their rows.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * Posted after a dealer's review item was handled, so the list can drop that dealer.
 */
public class TypeRefreshBean {

    private String dealerId;

    public TypeRefreshBean(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getDealerId() {
        return dealerId;
    }
}
