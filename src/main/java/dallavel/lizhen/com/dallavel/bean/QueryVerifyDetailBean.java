package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply of the contract verify-detail query; the app only fires the request.
 */
public class QueryVerifyDetailBean {
}
