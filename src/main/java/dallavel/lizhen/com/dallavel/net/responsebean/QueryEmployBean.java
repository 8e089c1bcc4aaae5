/*
 * Parsed reply of a contact search: a single list of matches, each with an id, name, position,
 * picture path and mobile number.
 */
package dallavel.lizhen.com.dallavel.net.responsebean;

import java.util.List;

/**
 * One page of contacts found by a search.
 */
public class QueryEmployBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One match. eid is the contact's id, a field that EmployBean does not carry.
     */
    public static class ListBean {

        private int eid;
        private String employName;
        private String posName;
        private String path;
        private String mobile;

        public int getEid() {
            return eid;
        }

        public String getEmployName() {
            return employName;
        }

        public String getPosName() {
            return posName;
        }

        public String getPath() {
            return path;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
