/*
 * The top of a four-level tree for choosing whose locations to view. Areas here hold TraceOrgBean
 * organizations, which hold TraceTeamBean teams, which hold TracePersonBean people.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * The areas whose people's locations the user may see.
 */
public class TraceAreaBean {

    private boolean success;
    private List<BodyBean> body;

    public boolean isSuccess() {
        return success;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * A null body and an empty body are both empty.
     */
    public boolean isEmpty() {
        return body == null || body.isEmpty();
    }

    /**
     * An area and its organizations.
     */
    public static class BodyBean {

        private int id;
        private String name;
        /**
         * The child organizations. Unlike body, this list has no empty check and can be null.
         */
        private List<TraceOrgBean.BodyBean> childrenList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<TraceOrgBean.BodyBean> getChildrenList() {
            return childrenList;
        }
    }
}
