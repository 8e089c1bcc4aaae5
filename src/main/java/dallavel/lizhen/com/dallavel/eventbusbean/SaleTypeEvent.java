/*
 * Carries a sale mode as a String, unlike the Integer in OrderSaleModeBean; the no-argument
 * constructor leaves it null.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

public class SaleTypeEvent {


    /**
     * Description：保存方案界面销售模式
     */

    private String saleMode;

    public SaleTypeEvent() {
    }

    public SaleTypeEvent(String saleMode) {
        this.saleMode = saleMode;
    }

    public String getSaleMode() {
        return saleMode;
    }

    public void setSaleMode(String saleMode) {
        this.saleMode = saleMode;
    }
}
