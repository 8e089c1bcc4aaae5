/*
 * Carries one close flag, supplied at construction and exposed through isClose and setClose.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

public class H5EventBusBean {

    public boolean isClose() {
        return isClose;
    }

    private boolean isClose;

    public H5EventBusBean(boolean isClose) {
        this.isClose = isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }
}
