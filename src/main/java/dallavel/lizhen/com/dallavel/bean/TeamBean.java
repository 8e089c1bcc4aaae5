/*
 * Holds the team member reply: success flags the outcome, and each BodyBean pairs a numeric user
 * id with the user's name. getBody returns null when body was never set.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.List;

/**
 * Members of the user's team.
 */
public class TeamBean {

    private boolean success;
    private List<BodyBean> body;

    public boolean isSuccess() {
        return success;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private int userId;
        private String userName;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
