/*
 * Parsed reply with msg, a success flag and a body string; check isSuccess before relying on
 * getBody.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply of the VIN recognition: body is the VIN read from the picture.
 */
public class VinBean {

    private String msg;
    private boolean success;
    private String body;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getBody() {
        return body;
    }
}
