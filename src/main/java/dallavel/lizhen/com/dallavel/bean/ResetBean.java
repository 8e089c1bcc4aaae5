/*
 * Keeps only the server's message text from the reset reply.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply to resetting a user.
 */
public class ResetBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
