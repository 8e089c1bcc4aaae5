/*
 * Holds just a success flag and a message, set by deserialization since there are no setters.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply to submitting an approval application.
 */
public class OaCommitApplyBean {

    private String msg;
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
