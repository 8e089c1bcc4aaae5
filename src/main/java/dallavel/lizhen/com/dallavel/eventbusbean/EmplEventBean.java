/*
 * Holds an employee number and a user id as Strings; either one that is not passed stays an empty
 * string rather than null.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

public class EmplEventBean {

    public String number = "";

    public String userId = "";

    public EmplEventBean() {
    }

    public EmplEventBean(String number) {
        this.number = number;
    }

    public EmplEventBean(String number, String userId) {
        this.number = number;
        this.userId = userId;
    }
}
