/*
 * A mutable entry for the alphabetical lists, built empty and filled through setters. indexTag
 * stays null until it is set, so any code that groups entries by letter must run after that.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * An entry of the alphabetical side-bar lists. brandId holds the id of whatever is listed
 * (brand, series or dealer); indexTag is the index letter the entry is filed under, set when
 * the list is sorted. The chosen entry is posted on the event bus.
 */
public class SidebarTagBean {

    private String brandId;
    private String name;
    private String type;
    private String indexTag;

    /**
     * Every field starts null until its setter is called.
     */
    public SidebarTagBean() {
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIndexTag() {
        return indexTag;
    }

    public void setIndexTag(String indexTag) {
        this.indexTag = indexTag;
    }
}
