/*
 * Reports the upload outcome three ways, as a success flag, a numeric code and message text, and
 * leaves callers to choose which to test.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply to uploading the attendance location.
 */
public class UploadBean {

    private String msg;
    private int code;
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }
}
