/*
 * Bundles the outcome of a deal action (whether a deal was made, the sale mode and whether data
 * changed) with an optional contract name. The four-argument constructor also sets dealName, while
 * the three-argument one leaves it null, so getDealName then depends on how
 * StringUtils.getNotBlankStr handles null.
 */
package dallavel.lizhen.com.dallavel.bean;

import dallavel.lizhen.com.dallavel.utils.StringUtils;

public class DealEvent {

    private boolean isDeal;
    private int saleMode;

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    /**
     *是否修改了数据
     */
    private boolean isUpdate;
    /**
     * 成交合同名称
     */
    private String dealName;



    public String getDealName() {
        // The value is read through StringUtils.getNotBlankStr rather than returned raw, while the
        // setter stores it unchanged.
        return StringUtils.getNotBlankStr(dealName);
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public DealEvent(boolean isDeal, int saleMode, boolean isUpdate) {
        this.isDeal = isDeal;
        this.saleMode = saleMode;
        this.isUpdate = isUpdate;
    }

    public DealEvent(boolean isDeal, int saleMode, boolean isUpdate,String dealName) {
        this.isDeal = isDeal;
        this.saleMode = saleMode;
        this.isUpdate = isUpdate;
        this.dealName = dealName;
    }
    public int getSaleMode() {
        return saleMode;
    }

    public void setSaleMode(int saleMode) {
        this.saleMode = saleMode;
    }

    public boolean isDeal() {
        return isDeal;
    }

    public void setDeal(boolean deal) {
        isDeal = deal;
    }
}
