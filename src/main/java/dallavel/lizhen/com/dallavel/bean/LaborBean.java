/*
 * One labor approval list item, whose creation time and numeric status are turned into display
 * text.
 */
package dallavel.lizhen.com.dallavel.bean;

import dallavel.lizhen.com.dallavel.utils.DateUtil;

public class LaborBean {
    public String id;
    public String name;
    public String waitName;
    public String userName;
    public String jobName;
    public long objCreateDate;
    public int status;

    public String getCreateDate() {
        // Passes the stored long to DateUtil.timeToDate with a date-and-time pattern.
        // LaborDetailBean uses a date-only pattern instead.
        return DateUtil.timeToDate(objCreateDate, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Codes 0 to 3 map to labels; any other value gives an empty string.
     */
    public String getStatus() {
        switch (status) {
            case 0:
                return "审批中";
            case 1:
                return "审批通过";
            case 2:
                return "审批驳回";
            case 3:
                return "撤销";
            default:
                return "";
        }
    }
}
