/*
 * Holds the department reply. success flags the outcome, and body holds one entry per department,
 * pairing its organization id with its name; getBody returns the list as held, which is null if it
 * was never set.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * Departments the user can see on the trajectory map.
 */
public class OrgnizationBean {

    private boolean success;
    private List<BodyBean> body;

    public boolean isSuccess() {
        return success;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private int organization_id;
        private String name;

        public int getOrganization_id() {
            return organization_id;
        }

        public String getName() {
            return name;
        }
    }
}
