/*
 * Wraps one page of staff for the copy-receiver picker: pages comes with the reply and list holds
 * the staff on this page. Each item carries an id, name, job number, organisation and department.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * One page of staff to pick as copy receivers; select is only kept on the phone.
 */
public class CopyPersonBean {

    private String code;
    private String msg;
    private boolean success;
    private BodyBean body;

    public boolean isSuccess() {
        return success;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        private int eid;
        private String ename;
        private String jobNumber;
        private String orgaName;
        private String dname;
        /**
         * A primitive, so it is false on every item until setSelect(true) is called; no other
         * field depends on it.
         */
        private boolean select;

        public int getEid() {
            return eid;
        }

        public String getEname() {
            return ename;
        }

        public String getJobNumber() {
            return jobNumber;
        }

        public String getOrgaName() {
            return orgaName;
        }

        public String getDname() {
            return dname;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
