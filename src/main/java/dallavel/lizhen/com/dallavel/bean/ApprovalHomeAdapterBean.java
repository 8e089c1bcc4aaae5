/*
 * Plain model for one approval home grid item, holding an icon resource id, a label, whether a
 * count badge is shown, and the count.
 */
package dallavel.lizhen.com.dallavel.bean;

public class ApprovalHomeAdapterBean {
    private int iconRes;
    private String itemName;
    private boolean showNum;
    private int number;

    /**
     * Leaves showNum false and number 0, so no count is shown for this item.
     */
    public ApprovalHomeAdapterBean(int iconRes, String itemName) {
        this.iconRes = iconRes;
        this.itemName = itemName;
    }

    /**
     * The count itself is not set here; it stays 0 until setNumber is called.
     */
    public ApprovalHomeAdapterBean(int iconRes, String itemName, boolean showNum) {
        this.iconRes = iconRes;
        this.itemName = itemName;
        this.showNum = showNum;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isShowNum() {
        return showNum;
    }

    public void setShowNum(boolean showNum) {
        this.showNum = showNum;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Has a visible effect only when showNum is true.
     */
    public void setNumber(int number) {
        this.number = number;
    }
}
