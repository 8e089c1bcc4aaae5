package dallavel.lizhen.com.dallavel.bean;

/**
 * Body of the reply to delaying a face check; the app only tests that it is present.
 */
public class DelayInfoBean {
}
