/*
 * Carries an order amount as a String, along with a product flag that stays false unless it is
 * changed through its setter.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * <b>功能描述：</b>传递订单金额<br>
 */

public class AmountEvent {

    /**
     * Neither constructor assigns this flag, so only setProdFlag can make it true.
     */
    private boolean prodFlag;

    private String amount;

    public AmountEvent() {
    }

    public AmountEvent(String amount) {
        this.amount = amount;
    }


    public boolean isProdFlag() {
        return prodFlag;
    }

    public void setProdFlag(boolean prodFlag) {
        this.prodFlag = prodFlag;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
