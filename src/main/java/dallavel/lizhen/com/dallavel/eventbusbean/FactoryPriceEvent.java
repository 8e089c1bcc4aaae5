/*
 * Carries a factory price as a String, set by the constructor and then readable or replaceable
 * through its getter and setter.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

public class FactoryPriceEvent {
    private String factoryPrice;

    public FactoryPriceEvent(String factoryPrice) {
        this.factoryPrice = factoryPrice;
    }

    public String getFactoryPrice() {
        return factoryPrice;
    }

    public void setFactoryPrice(String factoryPrice) {
        this.factoryPrice = factoryPrice;
    }
}
