/*
 * Holds a job id, a user name and a begin and end date as public String fields, plus an int
 * position.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

public class LaborEventBean {

    public String jobId;

    public String userName;

    public String beginDate;

    public String endDate;

    public int position;

    public LaborEventBean(String jobId, String userName, String beginDate, String endDate, int position) {
        this.jobId = jobId;
        this.userName = userName;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.position = position;
    }

    /**
     * Works like the five-argument constructor but leaves position at its default of 0.
     */
    public LaborEventBean(String jobId, String userName, String beginDate, String endDate) {
        this.jobId = jobId;
        this.userName = userName;
        this.beginDate = beginDate;
        this.endDate = endDate;
    }

    /**
     * Leaves all the String fields null and position at 0.
     */
    public LaborEventBean() {

    }
}
