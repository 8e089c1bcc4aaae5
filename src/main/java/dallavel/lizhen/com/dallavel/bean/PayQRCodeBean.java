/*
 * Carries the QR-code reply. success and code report the outcome and msg holds the server's text;
 * callers must resolve body themselves when the address is relative.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply with a payment QR code: body is the picture address
 * (absolute, or relative to the server root).
 */
public class PayQRCodeBean {

    private String msg;
    private int code;
    private boolean success;
    private String body;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getBody() {
        return body;
    }
}
