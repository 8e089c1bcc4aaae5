/*
 * Set only through the constructor; both values are strings and neither has a getter.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * One refund row's id and amount, sent as JSON.
 */
public class AmountBean {

    private String id;
    private String amount;

    public AmountBean(String id, String amount) {
        this.id = id;
        this.amount = amount;
    }
}
