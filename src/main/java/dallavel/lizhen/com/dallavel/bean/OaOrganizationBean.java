/*
 * Maps the organization list: a success flag and a list of id and name pairs, the same shape as
 * OaDepartmentBean.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * Organizations, for the OA person pickers.
 */
public class OaOrganizationBean {

    private boolean success;
    private List<BodyBean> body;

    public boolean isSuccess() {
        return success;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * An organization. The pickers put a name-only entry ("机构全部") in front of the list.
     */
    public static class BodyBean {

        /**
         * A primitive int, so an entry missing its id deserializes as 0.
         */
        private int id;
        private String name;

        /**
         * Sets only the name; id keeps its default of 0.
         */
        public BodyBean(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
