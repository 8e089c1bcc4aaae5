/*
 * Carries a sale id and its sale type. One constructor takes the id alone and one takes both, and
 * an unset saleType stays null.
 */
package dallavel.lizhen.com.dallavel.bean;

public class SaleBean {

    public SaleBean() {
    }

    public SaleBean(int saleId) {
        this.saleId = saleId;
    }

    public SaleBean(int saleId, Integer saleType) {
        this.saleId = saleId;
        this.saleType = saleType;
    }

    /**
     * 销售Id
     */
    public int saleId;

    /**
     * 销售类型：null:全款，3:按揭
     */
    public Integer saleType;
}
