/*
 * Parsed reply with a numeric code, a message, and a data string that the caller must parse a
 * second time to get the structured result.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * The result of a real-name verification flow; data is the result as a JSON text.
 */
public class VerifyInfoBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
