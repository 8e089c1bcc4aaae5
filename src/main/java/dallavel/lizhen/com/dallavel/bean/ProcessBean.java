/*
 * Holds one step of the surrender process for the progress list: the step name, the creation date
 * as text, the handler's position and user info, the outcome and a remark, all read-only through
 * getters.
 */
package dallavel.lizhen.com.dallavel.bean;

/**
 * One step of a surrender (refund warning) process as shown in its progress list.
 */
public class ProcessBean {

    private String processName;
    private String objCreatedate;
    private String positionName;
    private String userInfo;
    private String result;
    private String remark;

    public String getProcessName() {
        return processName;
    }

    public String getObjCreatedate() {
        return objCreatedate;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public String getResult() {
        return result;
    }

    public String getRemark() {
        return remark;
    }
}
