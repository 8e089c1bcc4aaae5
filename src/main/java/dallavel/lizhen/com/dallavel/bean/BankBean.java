/*
 * Lists bank names. isOk treats only the string code "0" as success, and isEmpty is true for a
 * null or empty body, so check both before calling getBody.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

public class BankBean {

    private String code;
    private String msg;
    private List<BodyBean> body;

    public boolean isOk() {
        return "0".equals(code);
    }

    public boolean isEmpty() {
        return body == null || body.isEmpty();
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
