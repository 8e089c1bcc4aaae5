/*
 * Tab title with a check flag: title is fixed at construction, and check is the only mutable
 * state, changed through setCheck.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * A tab title in the dealer review screen's horizontal list.
 */
public class HorizontalBean {

    private String title;
    private boolean check;

    public HorizontalBean(String title, boolean check) {
        this.title = title;
        this.check = check;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
