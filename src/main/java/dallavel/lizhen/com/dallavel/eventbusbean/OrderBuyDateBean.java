/*
 * Event carrying the date as text in whatever format the sender used; listeners parse it
 * themselves.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * Posted when the order's purchase date changes.
 */
public class OrderBuyDateBean {

    private String buyDate;

    public OrderBuyDateBean(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getBuyDate() {
        return buyDate;
    }
}
