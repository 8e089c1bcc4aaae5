/*
 * Wraps a job list reply. isSuccess and isEmpty let callers check the status and the content
 * before reading body.list.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

public class JobWrapperBean {

    public String code;
    public String message;
    public boolean success;
    public BodyBean body;

    public boolean isSuccess() {
        // Decided by the text code "0", not by the success field.
        return "0".equals(code);
    }

    /**
     * 判空
     *
     * @return boolean
     */
    public boolean isEmpty() {
        return body == null || body.list == null || body.list.isEmpty();
    }

    public static class BodyBean {
        public List<JobBean> list;
    }
}
