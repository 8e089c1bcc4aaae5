package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * @describe eventbus消息码
 */

public class MessageCode {

    //行政组织树
    public static final int DEPARTMENT = 0;
    //代办任务 直接通知内容
    public static final int TASKMSGTO = 1;
    //代办任务 抄送内容
    public static final int TASKMSGCC = 2;
    //审批通讯录
    public static final int APPROVALCONTACTLIST = 3;
    //更新头像
    public static final int UPDATEAVATAR = 4;
    //审核流程
    public static final int APPROVALLIST = 5;
    //任务列表
    public static final int TASKLIST = 6;
    //首页需要刷新的数量
    public static final int MESSAGECOUNT = 7;
    //审核流程人员选择
    public static final int APPROVALTARGET = 8;
    //上级取消日程
    public static final int MEETCANCEL = 9;
    //筛选后结果
    public static final int CUSTOMERSCREEN = 10;
    //跟进记录
    public static final int FOLLOWUPRECORD = 11;
    //修改客户
    public static final int EDITCUSTOMER = 12;
    //添加客户
    public static final int ADDCUSTOMER = 13;
    //跳转客户详情
    public static final int CUSTOMERINFO = 14;
    //审批抄送
    public static final int APPROVALCOPY = 15;

}
