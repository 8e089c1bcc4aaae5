/*
 * One-field event set in the constructor and read by getDate; the date is text in the sender's
 * format.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * Posted when the car's purchase date changes, so the factory warranty begin date follows it.
 */
public class SyncCarBean {

    private String date;

    public SyncCarBean(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
