/*
 * Event of two ints set in the constructor: a list position and the order id expected at that
 * position. A listener should refresh the row only when both still agree.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * Tells an order list that the order at a position changed. The id lets the list check that the
 * row at that position is still the same order.
 */
public class OrderPayAdapterBean {

    private int position;
    private int id;

    public OrderPayAdapterBean(int position, int id) {
        this.position = position;
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public int getId() {
        return id;
    }
}
