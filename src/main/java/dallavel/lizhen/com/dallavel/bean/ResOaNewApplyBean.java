/*
 * Holds the forms a user can start as a two-level list. body holds the groups; each group has a
 * name and its ItemBean forms, and each form has an id and a name.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * The application forms a user can start, in groups.
 */
public class ResOaNewApplyBean {

    private boolean success;
    private List<GroupBean> body;

    public boolean isSuccess() {
        return success;
    }

    public List<GroupBean> getBody() {
        return body;
    }

    public static class GroupBean {

        private String gname;
        private List<ItemBean> list;

        public String getGname() {
            return gname;
        }

        public List<ItemBean> getList() {
            return list;
        }
    }

    public static class ItemBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
