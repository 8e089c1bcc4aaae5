/*
 * Carries the renewal order's result code and the server message, which callers can show when the
 * code is not 200.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply to adding a renewal order; code 200 is success.
 */
public class RenewalAddOrderResultBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
