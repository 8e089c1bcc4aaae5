/*
 * Event that pairs the typed search text with an int choosing the kind of search. An unknown type
 * number falls into the applicant case rather than being rejected.
 */
package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * A search text and the kind of search: 1 number, 2 dealer name, anything else applicant.
 */
public class SearchTextBean {

    private String msg;
    private int type;

    public SearchTextBean(String msg, int type) {
        this.msg = msg;
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }
}
