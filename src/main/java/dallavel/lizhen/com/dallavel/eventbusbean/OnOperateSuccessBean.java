package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * 操作成功后，关闭跳转本界面的所有界面
 */

public class OnOperateSuccessBean {
}
