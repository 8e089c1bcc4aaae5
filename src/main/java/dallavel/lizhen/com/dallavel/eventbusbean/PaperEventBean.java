/*
 * Holds an organization id, a user name and a begin and end date in public String fields; the
 * no-argument constructor leaves all of them null.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

public class PaperEventBean {

    public String organizeId;

    public String userName;

    public String beginDate;

    public String endDate;

    public PaperEventBean(String organizeId, String userName, String beginDate, String endDate) {
        this.organizeId = organizeId;
        this.userName = userName;
        this.beginDate = beginDate;
        this.endDate = endDate;
    }

    public PaperEventBean() {
    }
}
