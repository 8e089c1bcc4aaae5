/*
 * Holds one public offline flag supplied at construction.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

public class OfflineEventBean {
    public boolean offline;

    public OfflineEventBean(boolean offline) {
        this.offline = offline;
    }
}
