/*
 * Event holding the price exactly as typed; a listener must parse it and handle empty or partial
 * input.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * Posted when the car's purchase price text changes.
 */
public class CarPriceEventBean {

    private String carPrice;

    public CarPriceEventBean(String carPrice) {
        this.carPrice = carPrice;
    }

    public String getCarPrice() {
        return carPrice;
    }
}
