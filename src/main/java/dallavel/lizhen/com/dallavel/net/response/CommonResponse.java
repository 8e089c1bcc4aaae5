/*
 * Generic response envelope whose fields have no setters and are filled only when a reply is
 * parsed. Callers check isSuccess before reading the body.
 */
package dallavel.lizhen.com.dallavel.net.response;

/**
 * Envelope of the newer endpoints: a numeric code (0 means success), a message and the body.
 */
public class CommonResponse<T> {

    private int code;
    private String msg;
    private T body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getBody() {
        return body;
    }

    /**
     * A code of 0 is success, as ResponseTransformer treats it.
     */
    public boolean isSuccess() {
        // A missing code field leaves the int at 0, which also reads as success.
        return code == 0;
    }
}
