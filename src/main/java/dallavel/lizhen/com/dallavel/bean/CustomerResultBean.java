/*
 * Wraps a customer list response. isOk checks only that code is "0" and ignores success, and
 * isEmpty is null-safe through body and list.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

public class CustomerResultBean {
    public String code;
    public boolean success;
    public String msg;
    public BodyBean body;

    public boolean isOk() {
        return "0".equals(code);
    }

    public boolean isEmpty() {
        return body == null || body.list == null || body.list.isEmpty();
    }

    public static class BodyBean {
        public int total;

        public List<CustomerBean> list;
    }
}
