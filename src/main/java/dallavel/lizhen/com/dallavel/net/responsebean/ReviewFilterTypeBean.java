/*
 * The server-given id and name are read-only. Only choose can change, so the filter screen can
 * tick types without touching the data.
 */
package dallavel.lizhen.com.dallavel.net.responsebean;

/**
 * An approval type to filter "my reviews" by; choose is the local tick state.
 */
public class ReviewFilterTypeBean {

    private int id;
    private String name;
    private boolean choose;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
