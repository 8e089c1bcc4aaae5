/*
 * Wraps a list response whose body holds items of type T. isOk tests for code "0". canEdit is true
 * unless perm is "0", so a null perm grants it. isEmpty treats a null body as empty.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

public class ResultBean<T> {

    /**
     * total : 11
     */

    public String msg;
    public String code;
    public String message;
    public List<T> body;
    public int total;
    public String perm;
    public boolean success;
    public List<EmployeeInfoBean> list;

    public boolean isOk() {
        return "0".equals(code);
    }

    public boolean canEdit() {
        return !"0".equals(perm);
    }

    public boolean isEmpty() {
        return body == null || body.isEmpty();
    }
}
