/*
 * Parsed reply for a department's staff: a single list of people, each with an id, name, picture
 * path, position and mobile number.
 */
package dallavel.lizhen.com.dallavel.net.responsebean;

import java.util.List;

/**
 * One page of the people in a department.
 */
public class DepartmentPersonBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One person. Each getter returns what the reply held, so a missing field reads as null, or as
     * 0 for id.
     */
    public static class ListBean {

        private int id;
        private String name;
        private String path;
        private String positionName;
        private String mobile;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
