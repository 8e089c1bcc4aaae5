/*
 * Carries the filters for a renewal contract list request: user, VIN, client, number, a sign-date
 * range, status and review status. The fields are private, with no accessors, so values are fixed
 * at construction and other code can read them only through reflection.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * 续期合约列表请求参数
 */
public class RenewalContlistBean {
    private int userId;
    private String vinNumber;
    private String clientName;
    private String number;
    private String signDateFrom;
    private String signDateTo;
    private String status;
    private String reviewStatus;

    /**
     * Stores each argument as given, nulls included. The date bounds and statuses stay strings, so
     * the caller decides their format.
     */
    public RenewalContlistBean(int userId, String vinNumber, String clientName, String number, String signDateFrom, String signDateTo, String status, String reviewStatus) {
        this.userId = userId;
        this.vinNumber = vinNumber;
        this.clientName = clientName;
        this.number = number;
        this.signDateFrom = signDateFrom;
        this.signDateTo = signDateTo;
        this.status = status;
        this.reviewStatus = reviewStatus;
    }
}
