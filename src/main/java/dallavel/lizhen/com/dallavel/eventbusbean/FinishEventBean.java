package dallavel.lizhen.com.dallavel.eventbusbean;

/**
 * 通知关闭界面
 */

public class FinishEventBean {
}
