/*
 * Only success is readable; msg has no getter.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply to recording a customer.
 */
public class AnswerBean {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }
}
