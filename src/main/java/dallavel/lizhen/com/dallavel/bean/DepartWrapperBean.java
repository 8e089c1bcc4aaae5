/*
 * Wraps a department list response: isSuccess is true only when code equals the text "0", ignoring
 * the success field, and isEmpty also covers a null body or list.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * 部门Wrapper
 */
public class DepartWrapperBean {

    public String code;
    public String message;
    public boolean success;
    public BodyBean body;

    public boolean isSuccess() {
        return "0".equals(code);
    }

    public boolean isEmpty() {
        return body == null || body.list == null || body.list.isEmpty();
    }

    public static class BodyBean {

        public List<DepartmentBean> list;
    }
}
