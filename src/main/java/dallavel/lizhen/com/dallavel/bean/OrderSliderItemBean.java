/*
 * Holds one side-menu row. Title and icon are fixed at construction, while the selected flag can
 * change afterwards through setSelect, which is the class's only setter.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * An entry of the order screens' side menu: its title, whether it is the current page and its icon.
 */
public class OrderSliderItemBean {

    private String title;
    private boolean select;
    /**
     * Resource id of the icon, stored as given and not checked.
     */
    private int iconRes;

    public OrderSliderItemBean(String title, boolean select, int iconRes) {
        this.title = title;
        this.select = select;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getIconRes() {
        return iconRes;
    }
}
