/*
 * Holds code and msg with no getters, so only deserialization fills it.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply of the locked price list query; nothing in the app reads it.
 */
public class LockRespBean {

    private String code;
    private String msg;
}
