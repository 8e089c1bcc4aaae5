/*
 * A leave type as returned by the server, with a few setters so the chosen period and the local
 * selection can be written back into the same object.
 */
package dallavel.lizhen.com.dallavel.net.responsebean;

/**
 * A leave type. unit: 0 whole days, 1 half days; display 1 means the remaining days are shown
 * and limit the choice. begin/end are only filled for a chosen leave period.
 */
public class HolidayBean {

    private int id;
    private String name;
    private double days;
    private int unit;
    private int mode;
    private int display;
    private String begin;
    private String end;
    /**
     * Local state only: the screen sets it to mark the chosen type, and it is not part of the
     * server's data.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public double getDays() {
        return days;
    }

    /**
     * days is a double so that half days fit, e.g. 1.5.
     */
    public void setDays(double days) {
        this.days = days;
    }

    public int getUnit() {
        return unit;
    }

    public int getMode() {
        return mode;
    }

    public int getDisplay() {
        return display;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
