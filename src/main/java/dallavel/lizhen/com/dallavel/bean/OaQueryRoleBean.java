/*
 * Maps one page of people in a role: a success flag, then a body whose list holds each person's
 * id, name, department and a local select flag. OaRoleBean reuses ListBean, so both lookups share
 * one person type.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * One page of the people holding a role, for the OA person pickers.
 */
public class OaQueryRoleBean {

    private boolean success;
    private BodyBean body;

    public boolean isSuccess() {
        return success;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * A person: employee id, name and department name; select marks the one already chosen.
     */
    public static class ListBean {

        private int eid;
        private String ename;
        private String dpname;
        /**
         * Only this flag has a setter; the rest stays as the server sent it.
         */
        private boolean select;

        public int getEid() {
            return eid;
        }

        public String getEname() {
            return ename;
        }

        public String getDpname() {
            return dpname;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
