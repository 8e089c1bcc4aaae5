/*
 * Pairs a title that is fixed at construction with a mutable select flag that is changed through
 * setSelect.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * A section title in the dealer edit screen's side list.
 */
public class DealerSliderItemBean {

    private String title;
    private boolean select;

    public DealerSliderItemBean(String title, boolean select) {
        this.title = title;
        this.select = select;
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
}
