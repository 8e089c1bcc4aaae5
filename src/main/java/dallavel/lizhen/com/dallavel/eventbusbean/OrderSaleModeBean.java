/*
 * Pairs a sale mode code with an init flag, built the same way as DealerInfoBean.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

public class OrderSaleModeBean {
    private boolean isInit;
    /**
     * This is a boxed Integer, so a null sale mode can be passed in and is returned unchanged.
     */
    private Integer saleMode;

    public OrderSaleModeBean(Integer saleMode, boolean isInit) {
        this.saleMode = saleMode;
        this.isInit = isInit;
    }

    /**
     * Leaves isInit at its default of false.
     */
    public OrderSaleModeBean(Integer saleMode) {
        this.saleMode = saleMode;
    }

    public Integer getSaleMode() {
        return saleMode;
    }

    public void setSaleMode(Integer saleMode) {
        this.saleMode = saleMode;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        isInit = init;
    }
}
