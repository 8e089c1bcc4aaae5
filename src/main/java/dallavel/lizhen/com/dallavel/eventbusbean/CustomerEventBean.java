/*
 * Holds customer search criteria in public fields: name, dealer name, user name, an optional
 * phone, intention type and a begin and end date, plus paging values.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

public class CustomerEventBean {


    public String userName;

    public String dealName;

    public String name;

    public String phone;

    public String beginDate;

    public String endDate;

    public String intentionType;

    public int page;

    /**
     * The page size defaults to 10 with every constructor, while page and userId stay 0 until they
     * are assigned directly.
     */
    public int size = 10;

    public int userId;

    /**
     * Leaves phone null; the seven-argument constructor is the one that also sets phone.
     */
    public CustomerEventBean(String name, String dealName, String userName, String intentionType, String beginDate, String endDate) {
        this.name = name;
        this.dealName = dealName;
        this.userName = userName;
        this.intentionType = intentionType;
        this.beginDate = beginDate;
        this.endDate = endDate;
    }

    public CustomerEventBean(String name, String dealName, String userName, String phone, String intentionType, String beginDate, String endDate) {
        this.name = name;
        this.dealName = dealName;
        this.userName = userName;
        this.phone = phone;
        this.intentionType = intentionType;
        this.beginDate = beginDate;
        this.endDate = endDate;
    }



    public CustomerEventBean() {
    }
}
