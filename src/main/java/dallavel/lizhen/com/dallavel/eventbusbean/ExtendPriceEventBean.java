/*
 * Holds a price String that only the constructor sets; the class has no getter or setter for it.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

public class ExtendPriceEventBean {
    private String price;

    public ExtendPriceEventBean(String price) {
        this.price = price;
    }
}
