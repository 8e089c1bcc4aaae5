/*
 * One-field event. The amount stays text, so any arithmetic needs a parse and must handle empty
 * input.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * Carries the order's total amount as text.
 */
public class OrderAmountEventBean {

    private String amount;

    public OrderAmountEventBean(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }
}
