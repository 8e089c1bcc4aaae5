/*
 * Exposes code and an int body; both are primitives, so an absent value reads as 0.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Whether the user may review dealers (code 0); body is the permission level that is stored.
 */
public class DealerPowerQueryBean {

    private int code;
    private String msg;
    private int body;

    public int getCode() {
        return code;
    }

    public int getBody() {
        return body;
    }
}
