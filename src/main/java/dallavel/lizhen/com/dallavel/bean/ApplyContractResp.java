/*
 * Holds the outcome of a contract request: success says whether it went through, msg is the
 * reply's message and number is the contract number assigned.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply to adding, editing or endorsing a contract; number is the new contract's number.
 */
public class ApplyContractResp {

    private int code;
    private String msg;
    private boolean success;
    private String number;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getNumber() {
        return number;
    }
}
