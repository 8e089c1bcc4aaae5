/*
 * Keeps only the result code, so callers must compare it with the success value of the endpoint
 * they called.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply to approving, rejecting, commenting or cancelling an application.
 * The OA comment endpoint answers code 200 on success, the others 0.
 */
public class RefuseApplyBean {

    private int code;

    public int getCode() {
        return code;
    }
}
