/*
 * Describes one add-on product as the server sends it, plus a local checked flag. Only checked has
 * a setter, so selection is the one thing the phone changes.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * An add-on product that can be sold with a main product; checked is only kept on the phone.
 */
public class IncreaseProductBean {

    private int id;
    private String productId;
    private String proName;
    private String proNumber;
    /**
     * The price is a double, so sums of several prices can pick up rounding error; format the
     * result before showing it.
     */
    private double productPrice;
    private String maintenanceNumber;
    private String remark;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getProName() {
        return proName;
    }

    public String getProNumber() {
        return proNumber;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public String getMaintenanceNumber() {
        return maintenanceNumber;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
