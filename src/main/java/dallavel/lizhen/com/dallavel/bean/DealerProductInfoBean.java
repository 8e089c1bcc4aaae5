/*
 * Keeps only an int code and a msg string, with no accessors.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply of the older dealer product and activity queries; nothing in the app reads it.
 */
public class DealerProductInfoBean {

    private int code;
    private String msg;
}
