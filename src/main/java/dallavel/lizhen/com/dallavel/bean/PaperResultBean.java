/*
 * Wraps a paged list of PaperBean records together with a string status code.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

public class PaperResultBean {
    public String code;
    public String msg;
    public boolean success;
    public BodyBean body;

    /**
     * Only a code equal to "0" counts as success; the success field is not read, and a null code
     * yields false.
     */
    public boolean isOk() {
        return "0".equals(code);
    }

    public boolean isEmpty() {
        return body == null || body.list == null || body.list.isEmpty();
    }

    public static class BodyBean {
        public int total;
        public List<PaperBean> list;

    }
}
