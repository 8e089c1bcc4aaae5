/*
 * Has the same shape as AuthServiceBean, but its data holds only flowId; getData is null when no
 * data came, so check it before calling getFlowId.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * Reply to sending the signing SMS code; data carries the flow the code belongs to.
 */
public class AuthcodeBean {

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

    public static class DataBean {

        private String flowId;

        public String getFlowId() {
            return flowId;
        }
    }
}
