/*
 * Holds only the reply code and message; msg has no getter.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply to agreeing to or rejecting a dealer review; code 0 means done.
 */
public class AgreeDealerReviewBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }
}
