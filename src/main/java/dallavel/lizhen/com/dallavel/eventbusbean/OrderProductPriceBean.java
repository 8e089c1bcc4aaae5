/*
 * Pairs a product price with an item count, both readable and replaceable; the class computes no
 * total from them.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

public class OrderProductPriceBean {

    /**
     * This is a boxed Double, so unlike the primitive count it can hold null.
     */
    private Double produtPrice;

    private int count;


    public OrderProductPriceBean(Double produtPrice, int count) {
        this.produtPrice = produtPrice;
        this.count = count;
    }

    public Double getProdutPrice() {
        return produtPrice;
    }

    public void setProdutPrice(Double produtPrice) {
        this.produtPrice = produtPrice;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
