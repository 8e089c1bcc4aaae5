/*
 * Parsed reply that carries only a numeric result code and its message, with read-only getters.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply of the installment verification steps.
 */
public class VerifyResultBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
