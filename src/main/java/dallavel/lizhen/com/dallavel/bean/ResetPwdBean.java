/*
 * Keeps the result code as a string, not a number, together with the server's message text.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply to changing the password.
 */
public class ResetPwdBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
