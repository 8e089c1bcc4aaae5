/*
 * One-field event set in the constructor. A listener reads it through getKm and converts it when
 * it needs a number.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * Posted when the order's initial mileage changes; the mileage is kept as the entered text.
 */
public class OrderInitKmBean {

    private String km;

    public OrderInitKmBean(String km) {
        this.km = km;
    }

    public String getKm() {
        return km;
    }
}
