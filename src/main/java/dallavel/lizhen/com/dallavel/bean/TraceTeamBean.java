/*
 * The third level of the location tree: each team carries its id, the orgaId of the organization
 * above it, a name and its TracePersonBean people. TraceOrgBean uses this BodyBean for its
 * children.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * The teams of an organization.
 */
public class TraceTeamBean {

    private boolean success;
    private List<BodyBean> body;

    public boolean isSuccess() {
        return success;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * A team (of organization orgaId) and its people.
     */
    public static class BodyBean {

        private int id;
        private int orgaId;
        private String name;
        /**
         * The team's people; this can be null, because nothing here replaces it with an empty
         * list.
         */
        private List<TracePersonBean.BodyBean> childrenList;

        public int getId() {
            return id;
        }

        public int getOrgaId() {
            return orgaId;
        }

        public String getName() {
            return name;
        }

        public List<TracePersonBean.BodyBean> getChildrenList() {
            return childrenList;
        }
    }
}
