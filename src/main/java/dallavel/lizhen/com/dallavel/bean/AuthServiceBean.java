/*
 * Gives a read-only view of the authentication start reply: code and msg describe the outcome, and
 * the nested DataBean holds an id, a flow id and two URLs.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply to starting real-name authentication; data carries the face-check page and flow.
 */
public class AuthServiceBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * getData returns null when the reply had no data, so check it before reading these fields.
     */
    public static class DataBean {

        private String id;
        private String flowId;
        private String authUrl;
        private String originalUrl;

        public String getId() {
            return id;
        }

        public String getFlowId() {
            return flowId;
        }

        public String getAuthUrl() {
            return authUrl;
        }

        public String getOriginalUrl() {
            return originalUrl;
        }
    }
}
