package dallavel.lizhen.com.dallavel.bean;

/**
 * Request body of a surrender (refund warning) commit.
 */
public class SurrenderReqBean {
}
