/*
 * Record for one user's report entry: the count fields arrive as strings, and the helper methods
 * turn account, name and applyDate into display text. applyDate is a long handed to DateUtil for
 * formatting, and isEmpty looks only at list.
 */
package dallavel.lizhen.com.dallavel.bean;

import java.util.ArrayList;

import dallavel.lizhen.com.dallavel.utils.DateUtil;

public class PaperBean {
    public String id;//主键
    public String account;//用户名
    public String name;//姓名
    public String dname;//部门名称
    public String userId;//该绩效考核记录对应的人员ID
    public long applyDate;//申请日期
    public String presaleCount;//售前回访客户数
    public String presaleHandoverCarnum;//售前交车台次
    public String aftersaleCount;//售后回访客户数
    public String aftersaleIncomingCarnum;//售后进店台次
    public String depositCustomerCount;//收定金客户数
    public String saleAgoIntroduceCustomerCount;//购车前智能续保介绍客户数
    public String saleAgoIntroduceAgreeCount;//购车前智能续保介绍同意客户数
    public String saleAgoAgreeCount;//购车前投保同意客户数
    public String saleAfterIntroduceCustomerCount;//购车后智能续保介绍客户数
    public String saleAfterIntroduceAgreeCount;//购车后智能续保介绍同意客户数
    public String saleAfterAgreeCount;//购车后投保同意客户数
    public String remark;//备注
    public ArrayList<CustomerBean> list;//目标客户列表

    public String getApplyDate() {
        return DateUtil.timeToDate(applyDate);
    }

    /**
     * Joins with a hyphen, e.g. account "a01" and name "Li" give "a01-Li"; a null field appears as
     * the text "null".
     */
    public String getNameInfo() {
        return account + "-" + name;
    }

    /**
     * Same date as getApplyDate, but with the explicit pattern yyyy/MM/dd, e.g. name "Li" gives
     * "Li-" followed by the formatted date.
     */
    public String getTitleInfo() {
        return name + "-" + DateUtil.timeToDate(applyDate, "yyyy/MM/dd");
    }

    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
