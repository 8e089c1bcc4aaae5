/*
 * Immutable pair of a brand id and a brand name, set once in the constructor and only read after
 * that.
 */
package dallavel.lizhen.com.dallavel.notify;

/**
 * Posted when a car brand is picked.
 */
public class BrandEvent {

    private String brandId;
    private String brandName;

    public BrandEvent(String brandId, String brandName) {
        this.brandId = brandId;
        this.brandName = brandName;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }
}
