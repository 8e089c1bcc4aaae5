/*
 * Keeps the success flag and the server's message, which can explain a failed add.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply to adding an order.
 */
public class ResponseAddOrderBean {

    private String msg;
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
