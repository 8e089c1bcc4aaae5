/*
 * The middle level of the location tree: each organization carries an id, a name and its
 * TraceTeamBean teams. TraceAreaBean uses the same BodyBean type for its children.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * The organizations of an area.
 */
public class TraceOrgBean {

    private boolean success;
    private List<BodyBean> body;

    public boolean isSuccess() {
        return success;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * An organization and its teams.
     */
    public static class BodyBean {

        private int id;
        private String name;
        /**
         * Can be null, since nothing here replaces it with an empty list.
         */
        private List<TraceTeamBean.BodyBean> childrenList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<TraceTeamBean.BodyBean> getChildrenList() {
            return childrenList;
        }
    }
}
