/*
 * The leaf level of the location tree: the people of one team, each with a user id, name and
 * position.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * The people of a team.
 */
public class TracePersonBean {

    private boolean success;
    private List<BodyBean> body;

    public boolean isSuccess() {
        return success;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * A person: user id, name and position.
     */
    public static class BodyBean {

        private int userId;
        private String emplName;
        private String posiName;

        public int getUserId() {
            return userId;
        }

        public String getEmplName() {
            return emplName;
        }

        public String getPosiName() {
            return posiName;
        }

        /**
         * "position-name", as shown above the person's trace.
         */
        public String getNameInfo() {
            // String concatenation turns a null part into the text null. For example, posiName P
            // and emplName E give P-E.
            return posiName + "-" + emplName;
        }
    }
}
