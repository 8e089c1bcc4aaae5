/*
 * Response wrapper with a text body; isSuccess tests code against "0" and ignores the success
 * field.
 */
package dallavel.lizhen.com.dallavel.bean;

public class CommonResp {
    public String code;
    public String msg;
    public String message;

    public String body;

    public boolean success;

    public boolean isSuccess() {
        return "0".equals(code);
    }
}
