/*
 * Maps the login reply: a string code, a message and a body describing the user, including the
 * token and head picture. Only account and headPic have setters, so these two can change on the
 * stored user while the rest stays as the server sent it.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply to a login. Code "0" is a success, "2" asks for a new password. The whole reply is
 * stored as JSON under "userlogin" and read back as the current user.
 */
public class LoginBean {

    /**
     * The code is a string: compare it with "0" or "2" using equals, not ==.
     */
    private String code;
    private String msg;
    private BodyBean body;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * The logged-in user. account is the login name, which is also the job number; workPlace is
     * the organisation.
     */
    public static class BodyBean {

        private int userId;
        private String account;
        private String name;
        private String token;
        private String headPic;
        private String positionName;
        private String workPlace;
        private String ggs;

        public int getUserId() {
            return userId;
        }

        public String getAccount() {
            return account;
        }

        /**
         * Changing account also changes getNameInfo, which is rebuilt from it on every call.
         */
        public void setAccount(String account) {
            this.account = account;
        }

        public String getName() {
            return name;
        }

        /**
         * For example "A01-Li".
         */
        public String getNameInfo() {
            // Concatenated on each call; a null account or name prints as "null", for example
            // "null-Li".
            return account + "-" + name;
        }

        public String getToken() {
            return token;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getWorkPlace() {
            return workPlace;
        }

        public String getGgs() {
            return ggs;
        }
    }
}
