/*
 * Holds one refunded order's number and product name, plus the refund amount, order amount and
 * service expenses. The amounts are kept as strings, so any arithmetic needs parsing first.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * One order of a refund: number, product and the amounts as text.
 */
public class RefundInfoBean {

    private String number;
    private String productName;
    private String refundAmount;
    private String amount;
    private String serviceExpenses;

    public String getNumber() {
        return number;
    }

    public String getProductName() {
        return productName;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getServiceExpenses() {
        return serviceExpenses;
    }
}
