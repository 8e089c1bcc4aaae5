/*
 * Wraps a response code, a success flag and a list of BodyBean entries, which declare no fields.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

public class DealerListBean {
    private String code;
    private boolean success;
    private List<BodyBean> body;

    public class BodyBean {

    }
}
